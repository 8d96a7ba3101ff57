package com.ixtevo.webrtclibrary;

import org.webrtc.StatsReport;

/**
 * Helpers for WebRTC statistics.
 */
public class AppRTCUtils {

    /** The value of the named entry of a statistics report, "" when it has none. */
    public static String getStateReportValue(StatsReport.Value[] values, String name) {
        if (values != null) {
            for (StatsReport.Value value : values) {
                // The first entry with the name wins. A missing entry and a null value both give
                // "".
                if (value.name.equals(name)) {
                    return value.value != null ? value.value : "";
                }
            }
        }
        return "";
    }
}
