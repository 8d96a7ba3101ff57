package cn.galtatix.lib_open.ui.lib_authcode;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tfd.sdk.LHMtKR5jA;

import java.lang.ref.WeakReference;

/**
 * 用于用户输入验证码、手机号的 Fragment。
 */
public abstract class BaseAuthCodeView extends Fragment {
    /**
     * Subclasses supply the handler and the title this fragment uses.
     */
    public abstract Handler getHandler();
    public abstract String getTitle();

    private Handler handler;

    /**
     * Package-private so other classes in this package can read it.
     */
    String hint;

    // 用于更新 UI 的处理器
    private FragmentHandler uiHandler;

    // 标题显示
    private TextView titleText;

    // 提示信息
    private TextView hintText;

    // 验证码或者手机号输入框
    private MyEditView editView;

    // 取消按钮和确认按钮
    private View cancelView, confirmView;

    // 用户输入的验证码
    private String authCode;

    // 用户输入的手机号
    private String phone;

    private View.OnClickListener clickListener;

    static native View access$4600(BaseAuthCodeView fragment);

    static native void access$4900(BaseAuthCodeView fragment, String text);

    static native MyEditView access$6200(BaseAuthCodeView fragment);

    static native String access$6700(BaseAuthCodeView fragment);

    static native String access$6900(BaseAuthCodeView fragment);

    static native View.OnClickListener access$7000(BaseAuthCodeView fragment);

    static native FragmentHandler access$7100(BaseAuthCodeView fragment);

    // 静态内部类的 Handler ，通过弱引用持有 Fragment 实例，避免内存泄漏
    private static class FragmentHandler extends Handler {
        // 弱引用引用当前的 Fragment 实例，防止 Fragment 引起内存泄漏
        private WeakReference<BaseAuthCodeView> fragmentRef;
        // 构造函数，初始化弱引用
        FragmentHandler(BaseAuthCodeView fragment) {
            // The no-argument Handler constructor binds to the current thread's Looper; on a
            // thread without one it throws.
            super();
            // Kept weak so that queued messages do not keep a destroyed fragment alive; get() may
            // return null.
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public native void handleMessage(Message msg);

        static {
            System.loadLibrary("jade2_LHMtKR5jA");
            LHMtKR5jA.interfaceV(251);
        }
    }

    /**
     * Final, so subclasses cannot replace how the view is built; they only supply getHandler and
     * getTitle.
     */
    @Override
    public final native View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState);

    @Override
    public native void onActivityCreated(Bundle savedInstanceState);

    @Override
    public native void onViewCreated(View view, Bundle savedInstanceState);
    private native void a(String hint);

    @Override
    public native void onDestroyView();

    static {
        // Loads the native code the lifecycle methods depend on before the fragment is used.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(252);
    }
}
