/*
 * Drives the CTID opening flow. start opens the identity form, and later screens and services post
 * messages to a main-looper handler. That handler moves a step progress bar, starts the liveness
 * check once the code is set, and registers the gathered input. It then shows the result page or a
 * failure toast. The constructor stores the status callback and this handler in the AppState
 * singleton, so a newer activator replaces them for all users. The static access methods expose
 * the private fields to code outside the instance, such as the nested handler. endOpening stops
 * the flow and drops any queued messages.
 */
package cn.galtatix.lib_open.ctid;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.galtatix.lib_open.ui.session.AuthFlow;
import cn.galtatix.lib_open.ui.model.ResultStatus;
import cn.galtatix.lib_open.ui.controller.AppState;
import cn.galtatix.lib_open.ui.status.OpenStatusBack;
import cn.miletro.sdk.view.progress.step.StepProgress;


import java.lang.ref.WeakReference;
import cn.galtatix.common.lib.util.ToastUtils2;
import cn.galtatix.lib_open.callback.DeliveryService;
import cn.galtatix.lib_open.liveness.AbstractLivenessService;
import cn.galtatix.lib_open.nfc.IdCardReader;
import cn.galtatix.lib_open.session.provider.SecretProvider;
import cn.galtatix.lib_open.session.provider.TokenProvider;
import cn.galtatix.common.lib.util.ConfigFlags;
import cn.galtatix.lib_open.ui.AuthResultFragment;
import cn.galtatix.lib_open.ui.IdInfoFragment;
import cn.galtatix.lib_open.ui.ShowActivity;
import cn.galtatix.lib_open.ui.session.TeeAuthProvider;

public class CtidActivator extends AuthFlow {
    /**
     * One handler per activator. It is also stored in AppState, so messages posted there by other
     * classes reach this instance.
     */
    private StatusHandler statusHandler;
    /** Shows which step of the opening flow has been reached. */
    private StepProgress stepProgress = new StepProgress(5);

    private final String openExceptionMessage = "CTID开通异常";
    private final String downloadExceptionMessage = "CTID下载异常";

    private String openingMessage;
    /**
     * True from construction or beginOpening until endOpening. It chooses the text that getName
     * returns.
     */
    private boolean opening;


    public CtidActivator(Activity activity, OpenStatusBack listener) {
        super(activity);
        AppState.getInstance().statusBack = listener;
        statusHandler = new StatusHandler(this);
        openingMessage = "CTID开通中";
        AppState.getInstance().handler = statusHandler;
        opening = true;
    }

    static StepProgress stepProgressOf(CtidActivator activator) {
        return activator.stepProgress;
    }

    /**
     * Unlike the other accessors, this one writes. It replaces the opening text that getName shows
     * while opening and returns the new text.
     */
    static String access$4900(CtidActivator activator, String message) {
        activator.openingMessage = message;
        return message;
    }

    static Activity activityOf(CtidActivator activator) {
        return activator.activity;
    }

    static Activity access$6700(CtidActivator activator) {
        return activator.activity;
    }

    static StepProgress access$6900(CtidActivator activator) {
        return activator.stepProgress;
    }

    static Activity access$7000(CtidActivator activator) {
        return activator.activity;
    }

    static StepProgress access$7100(CtidActivator activator) {
        return activator.stepProgress;
    }

    static String access$7200(CtidActivator activator) {
        return activator.openingMessage;
    }

    static StepProgress access$7300(CtidActivator activator) {
        return activator.stepProgress;
    }

    static Activity access$7400(CtidActivator activator) {
        return activator.activity;
    }

    /**
     * Also used by RetryTask to run the flow again: the step goes back to 0, the form opens again,
     * and the loading flag in AppState stays raised until endOpening.
     */
    void beginOpening() {
        // opens the identity form; the steps after it report back through the status handler
        opening = true;
        AppState.getInstance().loading = true;
        stepProgress.setStep(0);
        ShowActivity.startBaseFragment(activity, IdInfoFragment.class);
    }

    static StepProgress access$7500(CtidActivator activator) {
        return activator.stepProgress;
    }

    /**
     * Clearing the handler queue drops any step or result message still pending, so nothing from
     * the ended run is handled later.
     */
    void endOpening() {
        opening = false;
        AppState.getInstance().loading = false;
        statusHandler.removeCallbacksAndMessages(null);
    }

    static Activity access$7600(CtidActivator activator) {
        return activator.activity;
    }

    static StepProgress access$7700(CtidActivator activator) {
        return activator.stepProgress;
    }

    static StepProgress access$7800(CtidActivator activator) {
        return activator.stepProgress;
    }

    static Activity access$7900(CtidActivator activator) {
        return activator.activity;
    }

    static boolean access$8000(CtidActivator activator) {
        return activator.opening;
    }

    static Activity access$8100(CtidActivator activator) {
        return activator.activity;
    }

    static Activity access$8200(CtidActivator activator) {
        return activator.activity;
    }

    static Activity access$8300(CtidActivator activator) {
        return activator.activity;
    }

    static Activity access$8400(CtidActivator activator) {
        return activator.activity;
    }

    static Activity access$8500(CtidActivator activator) {
        return activator.activity;
    }

    static void access$8600(CtidActivator activator) {
        activator.beginOpening();
    }

    /**
     * Static form of endOpening, called by the handler on both success and failure.
     */
    static void endOpening(CtidActivator activator) {
        activator.endOpening();
    }

    static Activity access$8800(CtidActivator activator) {
        return activator.activity;
    }

    static StepProgress access$8900(CtidActivator activator) {
        return activator.stepProgress;
    }

    /**
     * Stores this activator as AppState's card reader and passes statusHandler to init before the
     * form opens, so the screens started afterwards find both in place.
     */
    public void start() {
        AppState.getInstance().cardReader = this;
        init(null, statusHandler, activity);
        beginOpening();
    }

    @Override
    public void init(ResultStatus listener, Handler handler, Activity activity) {
        // A null handler falls back to statusHandler, so the base flow posts to this activator's
        // handler.
        super.init(listener, handler == null ? statusHandler : handler, activity);
    }

    /**
     * Null or empty text shows nothing and returns false. Otherwise a toast is shown and the
     * method returns true.
     */
    public boolean showMessage(String message) {
        if (message == null || message.length() == 0) {
            return false;
        }
        ToastUtils2.show(activity, message);
        return true;
    }

    @Override
    public String getName() {
        // After endOpening, this returns the exception text even when the run succeeded.
        return opening ? openingMessage : openExceptionMessage;
    }

    @Override
    public IntentFilter getIntentFilter() {
        // Matches the local broadcast that IdCardReader sends after a successful card read.
        return new IntentFilter(IdCardReader.ACTION_ID_CARD_READ);
    }


    private static class StatusHandler extends Handler {

        /**
         * Text of the last outcome, set on success or failure.
         */
        private String message;

        /**
         * Held weakly so that a queued message does not keep the activator and its activity alive.
         * A cleared reference empties the whole queue.
         */
        private WeakReference<CtidActivator> owner;


        StatusHandler(CtidActivator owner) {
            // Bound to the main looper, so the progress bar, toasts and fragment starts run on the
            // UI thread whichever thread posts the message.
            super(Looper.getMainLooper());
            this.owner = new WeakReference<CtidActivator>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            CtidActivator activator = owner.get();
            if (activator == null) {
                removeCallbacksAndMessages(null);
                return;
            }
            AppState state = AppState.getInstance();
            switch (msg.what) {
                case AppState.MSG_STEP:
                    stepProgressOf(activator).setStep(msg.arg1);
                    break;
                case AppState.MSG_LIVENESS_DONE: {
                    // TEE registration of what the form, the card and the liveness check gathered
                    stepProgressOf(activator).setStep(3);
                    Activity activity = activityOf(activator);
                    // ConfigFlags.testMode picks TokenProvider, otherwise SecretProvider is used.
                    // A null return takes the failure branch, and any other value becomes
                    // state.code.
                    String registration = new TeeAuthProvider(activity, ConfigFlags.testMode
                            ? new TokenProvider(activity) : new SecretProvider(activity)).a(state.getSessionState().inPara);
                    if (registration == null) {
                        // The outcome is posted back to this handler instead of being handled
                        // inline, so it runs in a later pass after this case returns.
                        sendMessage(obtainMessage(AppState.MSG_FAILED, activator.openExceptionMessage));
                    } else {
                        state.code = registration;
                        sendMessage(obtainMessage(AppState.MSG_SUCCESS));
                    }
                    break;
                }
                case AppState.MSG_AUTH_CODE: {
                    // the CTID code is set: the liveness check comes next
                    state.getSessionState().inPara.password = String.valueOf(msg.obj).getBytes();
                    stepProgressOf(activator).setStep(2);
                    // Reuses the liveness service registered in AppState. A new DeliveryService
                    // registers itself there through its constructor and later sends its image
                    // back as MSG_LIVENESS_DONE.
                    AbstractLivenessService liveness = state.livenessService != null ? state.livenessService
                            : new DeliveryService(activityOf(activator));
                    liveness.start();
                    break;
                }
                case AppState.MSG_SUCCESS:
                    stepProgressOf(activator).setStep(4);
                    message = "CTID开通成功";
                    // The result page opens before endOpening runs, so a failure message still in
                    // the queue is dropped rather than handled.
                    ShowActivity.startBaseFragment(activityOf(activator), AuthResultFragment.class);
                    endOpening(activator);
                    break;
                case AppState.MSG_FAILED:
                    // A null obj falls back to the exception text, the same text a failed
                    // registration sends.
                    message = msg.obj == null ? activator.openExceptionMessage : String.valueOf(msg.obj);
                    activator.showMessage(message);
                    // state.callback is called without a null check, so it must be set before a
                    // failure arrives.
                    state.callback.onOpenFailed(activityOf(activator));
                    endOpening(activator);
                    break;
                default:
                    // Any other code goes to the base Handler and is ignored there.
                    super.handleMessage(msg);
                    break;
            }
        }
    }

}
