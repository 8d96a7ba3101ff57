/*
 * Routes JSON events to registered callbacks. process creates one shared instance on first use and
 * passes it each event; dispatch reads the event's protol_type, finds the list of type objects for
 * that key and queues a CallbackTask for each type present in callbacks. All tasks run on one
 * background thread, so callbacks run one at a time in queue order.
 */
package com.galnolio.guard;


import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public class EventDispatcher {

    public static EventDispatcher instance;
    public static volatile boolean offline;

    public ExecutorService executor;

    public Map<Object, Object> callbacks;
    public Map<String, List<Object>> listenersByType;

    public EventDispatcher() {
        executor = java.util.concurrent.Executors.newSingleThreadExecutor();
        callbacks = new java.util.concurrent.ConcurrentHashMap<Object, Object>();
        // offline is read only here, so it must be set before the first process call; the table
        // chosen stays for the instance's life.
        listenersByType = offline ? new OfflineTypeMap(this) : new OnlineTypeMap(this);
    }

    public static synchronized boolean isSameCallback(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }

    public static synchronized void process(JSONObject event) {
        if (instance == null) {
            instance = new EventDispatcher();
        }
        instance.dispatch(event);
    }

    public final void dispatch(JSONObject event) {
        String type = event.optString("protol_type");
        if (type.length() == 0
                || !listenersByType.containsKey(type)) {
            String message = "protol_type <" + type + "> is not register";
        } else {
            String message = "receive callback event of " + type;
            List<Object> listeners = listenersByType.get(type);
            if (listeners != null) {
                for (Object listenerType : listeners) {
                    if (callbacks.containsKey(listenerType)) {
                        Object callBack = callbacks.get(listenerType);
                        executor.execute(new CallbackTask(this, callBack, listenerType, event));
                    }
                }
            }
        }
    }
}
