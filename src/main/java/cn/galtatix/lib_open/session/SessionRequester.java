/*
 * Owns one SessionData and registers itself as AppState's codeInput when constructed. It relays
 * results through tasks posted to the main looper: setInput stores the code and posts a ResultTask
 * aimed at AppState's handler. setInputWithHandler stores the error and the caller's handler, then
 * posts a MessageTask aimed at that handler.
 */
package cn.galtatix.lib_open.session;

import android.os.Looper;
import android.os.Handler;

import cn.galtatix.lib_open.ui.controller.AppState;
import cn.galtatix.lib_open.ui.callback.SessionCallback;
import cn.miletro.openctid_lib.data.SessionData;


public class SessionRequester implements SessionCallback {
    /**
     * Receivers of AppState's handler match this what value to recognise a finished code.
     */
    static final int MSG_CODE_READY = 10;
    private SessionData session;
    private Handler handler;


    public SessionRequester() {
        session = new SessionData();
        // Building a new requester replaces whichever one was registered before.
        AppState.getInstance().codeInput = this;
    }

    static SessionData sessionOf(SessionRequester requester) {
        return requester.session;
    }

    static Handler handlerOf(SessionRequester requester) {
        return requester.handler;
    }

    @Override
    public String getInput() {
        return session.code;
    }

    @Override
    public void setInput(String cert) {
        session.code = cert;
        // The message goes out later on the main thread, and the handler is looked up only when
        // the task runs.
        new Handler(Looper.getMainLooper()).post(new ResultTask(this));
    }

    @Override
    public void setInputWithHandler(String error, Handler handler) {
        this.handler = handler;
        session.error = error;
        new Handler(Looper.getMainLooper()).post(new MessageTask(this, error));
    }

}
