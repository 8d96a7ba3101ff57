/*
 * Holds the shared state of an authentication flow: the activity, a TitleBarModel returned as the
 * config, a ResultHolder for the outcome, and the status and handler handed to init. Subclasses
 * end a run by calling succeed or fail, which fill the holder and call notifyResult. notifyResult
 * counts down the latch if one is set and posts MSG_SUCCESS or MSG_FAILED, with the holder's msg,
 * to the handler when there is one. reset replaces the holder and clears the latch before the next
 * run.
 */
package cn.galtatix.lib_open.ui.session;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Handler;

import cn.galtatix.common.lib.util.ReflectUtils;
import cn.galtatix.lib_open.ui.callback.CardReader;
import cn.galtatix.lib_open.ui.controller.AppState;
import cn.galtatix.lib_open.ui.model.ResultStatus;
import cn.galtatix.lib_open.ui.model.TitleBarModel;
import cn.miletro.core.data.model.result.ResultHolder;


import java.util.concurrent.CountDownLatch;

/**
 * 认证流程的基类。
 *
 * @param <T> 结果的类型
 */
public abstract class AuthFlow<T> implements CardReader {

    protected Activity activity;
    protected TitleBarModel authState;
    protected ResultHolder<T> resultHolder;

    /**
     * Counted down by notifyResult only when non-null; reset sets it back to null.
     */
    protected CountDownLatch latch;
    /** Status object and handler handed in by init. */
    protected ResultStatus status;
    protected Handler handler;


    /**
     * 构造函数。
     * 初始化流程所需的基本对象，如Activity和状态对象。
     *
     * @param activity 启动流程的Activity
     */
    public AuthFlow(Activity activity) {
        this.activity = ReflectUtils.checkNotNull(activity);
        authState = new TitleBarModel();
        resultHolder = new ResultHolder<>();
    }

    @Override
    public void init(ResultStatus flowEvent, Handler uiHandler, Activity activity) {
        // Replaces the constructor's activity, with the same non-null check.
        this.activity = ReflectUtils.checkNotNull(activity);
        this.handler = uiHandler;
        this.status = flowEvent;
    }

    public void fail(String message) {
        resultHolder.success = false;
        resultHolder.msg = message;
        notifyResult();
    }

    @Override
    public void reset() {
        // A fresh holder, so the success flag, msg and token of the previous run do not carry over
        // into the next.
        resultHolder = new ResultHolder<>();
        latch = null;
    }

    public void succeed(String token) {
        resultHolder.success = true;
        resultHolder.token = token;
        notifyResult();
    }

    /**
     * 返回用于过滤广播的IntentFilter。
     */
    @Override
    public IntentFilter getIntentFilter() {
        return new IntentFilter();
    }


    public ResultHolder<T> getResultHolder() {
        return resultHolder;
    }

    @Override
    public TitleBarModel getConfig() {
        return authState;
    }

    @Override
    public Object getResult() {
        return resultHolder.value;
    }

    protected void notifyResult() {
        if (latch != null) {
            latch.countDown();
        }
        if (handler != null) {
            handler.obtainMessage(resultHolder.success ? AppState.MSG_SUCCESS : AppState.MSG_FAILED, resultHolder.msg)
                    .sendToTarget();
        }
    }
}
