/*
 * Delivers one event to one registered callback on the dispatcher's executor thread, casting
 * callback and type to the offline or online interfaces according to EventDispatcher.offline as
 * read when the task runs.
 */
package com.galnolio.guard;

import com.misarel.everisk.core.CallBack;
import com.misarel.everisk.core.OfflineCallBack;
import com.misarel.everisk.core.OfflineType;
import com.misarel.everisk.core.Type;

import org.json.JSONObject;

public class CallbackTask implements Runnable {

    public Object callback;
    public Object type;
    public JSONObject payload;

    public CallbackTask(EventDispatcher dispatcher, Object callback, Object type, JSONObject payload) {
        this.callback = callback;
        this.type = type;
        this.payload = payload;
    }

    @Override
    public void run() {
        synchronized (this) {
            // The cast must match how the callback was registered; if the flag disagrees, a
            // ClassCastException is thrown on the executor thread.
            if (EventDispatcher.offline) {
                ((OfflineCallBack) callback).onResult((OfflineType) type, payload);
            } else {
                ((CallBack) callback).onResult((Type) type, payload);
            }
        }
    }
}
