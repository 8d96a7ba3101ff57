/*
 * Runnable run on the main looper that sends the requester's SessionData to AppState's handler
 * under MSG_CODE_READY, and does nothing while that handler is null.
 */
package cn.galtatix.lib_open.session;

import android.os.Handler;
import cn.galtatix.lib_open.ui.controller.AppState;

class ResultTask implements Runnable {
    final SessionRequester outer;


    ResultTask(SessionRequester outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        Handler handler = AppState.getInstance().handler;
        if (handler != null) {
            handler.obtainMessage(SessionRequester.MSG_CODE_READY, SessionRequester.sessionOf(outer)).sendToTarget();
        }
    }
}
