/*
 * Runnable that sends the error text, with what 0, to the handler stored on its SessionRequester.
 * It reads that handler when it runs and drops the message if none is set.
 */
package cn.galtatix.lib_open.session;
import android.os.Handler;


class MessageTask implements Runnable {
    final SessionRequester outer;
    final String message;


    MessageTask(SessionRequester outer, String message) {
        this.outer = outer;
        this.message = message;
    }

    @Override
    public void run() {
        Handler handler = SessionRequester.handlerOf(outer);
        if (handler != null) {
            handler.obtainMessage(0, message).sendToTarget();
        }
    }
}
