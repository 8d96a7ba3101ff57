package com.galnolio.guard;

import org.json.JSONObject;

/**
 * Hands report events to the loaded extension through the message dispatcher (100 online,
 * 101 offline).
 */
public class ReportSender {

    private static ReportSender instance;

    /**
     * Created on first use. Synchronized so every thread gets the same instance.
     */
    public static synchronized ReportSender getInstance() {
        if (instance == null) {
            instance = new ReportSender();
        }
        return instance;
    }

    public void send(JSONObject what, int channel) {
        // Channel 100 sends online and 101 sends offline.
        MessageDispatcher.getInstance().sendMessage(what, channel);
    }
}
