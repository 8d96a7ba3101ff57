package cn.galtatix.lib_open.ctid;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.galtatix.lib_open.ui.session.AuthFlow;
import cn.galtatix.lib_open.ui.session.callback.FlowListener;
import cn.galtatix.lib_open.ui.state.AppState;
import cn.galtatix.lib_open.ui.status.OpenStatusBack;
import cn.miletro.sdk.view.progress.step.StepProgress;

import com.tfd.sdk.LHMtKR5jA;

import java.lang.ref.WeakReference;

/**
 * CTID opening flow. Constructing it replaces the shared status callback and status handler in
 * AppState and marks the flow state active.
 */
public class CtidActivator extends AuthFlow {
    private StatusHandler statusHandler;

    /**
     * Fixed messages that distinguish a failure while opening from a failure while downloading.
     */
    private final String openExceptionMessage = "CTID开通异常";
    private final String downloadExceptionMessage = "CTID下载异常";

    private String openingMessage;
    private boolean opening;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(978);
    }

    public CtidActivator(Activity activity, OpenStatusBack listener) {
        super(activity);
        // Stored before the handler is created and published, so status messages never reach
        // AppState without a callback set.
        AppState.getInstance().statusBack = listener;
        statusHandler = new StatusHandler(this);
        openingMessage = "CTID开通中";
        AppState.getInstance().statusHandler = statusHandler;
        // Set last, after the callback and handler are both in place.
        state.active = true;
    }

    /**
     * Static accessors for the nested classes, which cannot read this class's private fields
     * directly.
     */
    static native StepProgress access$4600(CtidActivator activator);

    static native String access$4900(CtidActivator activator, String message);

    static native Activity access$6200(CtidActivator activator);

    static native Activity access$6700(CtidActivator activator);

    static native StepProgress access$6900(CtidActivator activator);

    static native Activity access$7000(CtidActivator activator);

    static native StepProgress access$7100(CtidActivator activator);

    static native String access$7200(CtidActivator activator);

    static native StepProgress access$7300(CtidActivator activator);

    static native Activity access$7400(CtidActivator activator);

    private native void i();

    static native StepProgress access$7500(CtidActivator activator);

    private native void j();

    static native Activity access$7600(CtidActivator activator);

    static native StepProgress access$7700(CtidActivator activator);

    static native StepProgress access$7800(CtidActivator activator);

    static native Activity access$7900(CtidActivator activator);

    static native boolean access$8000(CtidActivator activator);

    static native Activity access$8100(CtidActivator activator);

    static native Activity access$8200(CtidActivator activator);

    static native Activity access$8300(CtidActivator activator);

    static native Activity access$8400(CtidActivator activator);

    static native Activity access$8500(CtidActivator activator);

    static native void access$8600(CtidActivator activator);

    static native void access$8700(CtidActivator activator);

    static native Activity access$8800(CtidActivator activator);

    static native StepProgress access$8900(CtidActivator activator);

    public native void a();

    @Override
    public native void a(FlowListener listener, Handler handler, Activity activity);

    public native boolean a(String message);

    @Override
    public native String b();

    @Override
    public native IntentFilter c();


    /**
     * Posts status updates on the main looper; the weak owner reference lets a finished flow be
     * collected while messages are still queued.
     */
    private static class StatusHandler extends Handler {

        private String message;

        private WeakReference<CtidActivator> owner;

        static {
            System.loadLibrary("jade2_LHMtKR5jA");
            LHMtKR5jA.interfaceV(137);
        }

        StatusHandler(CtidActivator owner) {
            super(Looper.getMainLooper());
            this.owner = new WeakReference<CtidActivator>(owner);
        }

        @Override
        public native void handleMessage(Message msg);
    }

}
