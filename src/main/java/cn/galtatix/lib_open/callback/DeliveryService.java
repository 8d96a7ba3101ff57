/*
 * Liveness service that turns the captured image into session input and wakes the opening flow.
 * handleResult pulls the image out of the result intent. deliver stores it and posts
 * MSG_LIVENESS_DONE to the handler kept in AppState.
 */
package cn.galtatix.lib_open.callback;

import android.content.Context;
import android.content.Intent;

import cn.galtatix.lib_open.liveness.AbstractLivenessService;
import cn.galtatix.common.lib.util.ToastUtils2;
import cn.galtatix.lib_open.ui.controller.AppState;


public class DeliveryService extends AbstractLivenessService {
    /** Extra of the liveness result intent holding the image. */
    public static final String EXTRA_IMAGE = "liveness_image";


    public DeliveryService(Context context) {
        super(context);
    }

    @Override
    public void handleResult(Intent intent) {
        // A null intent, or one without the image extra, delivers nothing, so the opening flow
        // keeps waiting.
        byte[] image = intent == null ? null : intent.getByteArrayExtra(EXTRA_IMAGE);
        if (image != null) {
            deliver(image);
        }
    }

    @Override
    public void deliver(byte[] livenessMessage) {
        AppState state = AppState.getInstance();
        // Both fields are written before the message is posted, so the handler finds them in
        // inPara when it runs later on its looper.
        state.getSessionState().inPara.photo = livenessMessage;
        state.getSessionState().inPara.photo_result = "1";
        if (state.handler != null) {
            state.handler.obtainMessage(AppState.MSG_LIVENESS_DONE).sendToTarget();
        }
    }

    @Override
    public void notify(boolean result, boolean sucess, String message) {
        // Only a finished but unsuccessful check that has a message shows a toast; successes and
        // null messages show nothing.
        if (result && !sucess && message != null) {
            ToastUtils2.show(context, message);
        }
    }

}
