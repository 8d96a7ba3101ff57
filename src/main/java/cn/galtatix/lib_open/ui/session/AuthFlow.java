package cn.galtatix.lib_open.ui.session;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Handler;

import cn.galtatix.common.lib.util.ReflectUtils;
import cn.galtatix.lib_open.ui.callback.FlowCallback;
import cn.galtatix.lib_open.ui.session.model.FlowEvent;
import cn.galtatix.lib_open.ui.session.model.TitleBarModel;
import cn.miletro.core.data.model.result.ResultHolder;

import com.tfd.sdk.LHMtKR5jA;

import java.util.concurrent.CountDownLatch;

/**
 * 认证流程的基类。
 *
 * @param <T> 结果的类型
 */
public abstract class AuthFlow<T> implements FlowCallback {

    /**
     * Fields are protected so subclasses can read the activity, state model, result holder and
     * latch directly.
     */
    protected Activity activity;
    protected TitleBarModel authState;
    protected ResultHolder<T> resultHolder;

    /**
     * The latch is not created in the constructor and stays null until it is assigned elsewhere.
     */
    protected CountDownLatch latch;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(837);
    }

    /**
     * 构造函数。
     * 初始化流程所需的基本对象，如Activity和状态对象。
     *
     * @param activity 启动流程的Activity
     */
    public AuthFlow(Activity activity) {
        // Fails immediately if the activity is missing, instead of on first use.
        this.activity = ReflectUtils.checkNotNull(activity);
        // The state model and result holder are created fresh for each flow instance and are never
        // shared between flows.
        authState = new TitleBarModel();
        resultHolder = new ResultHolder<>();
    }

    @Override
    public native void a(FlowEvent flowEvent, Handler uiHandler, Activity activity);

    public native void b(String message);

    @Override
    public native void f();

    public native void c(String token);

    /**
     * 返回用于过滤广播的IntentFilter。
     */
    @Override
    public native IntentFilter c();


    public native ResultHolder<T> e();

    @Override
    public native TitleBarModel g();

    @Override
    public native Object h();

    protected native void d();
}
