package com.galnolio.guard;

import com.misarel.andJni.JniLib1606994133;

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
        JniLib1606994133.cV(this, 85);
    }

    public static synchronized boolean isSameCallback(Object first, Object second) {
        return JniLib1606994133.cZ(first, second, 86);
    }

    public static synchronized void process(JSONObject event) {
        JniLib1606994133.cV(event, 87);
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
