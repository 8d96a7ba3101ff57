package com.pingan.ai.face.control;

/**
 * Plain stand-in for the Ping An face engine's liveness switch (a native engine, not here): records it.
 */
public class LiveFaceConfig {

    private static boolean liveSwitch;

    public static void setPA_Live_Switch(boolean on) {
        liveSwitch = on;
    }

    public static boolean isPA_Live_Switch() {
        return liveSwitch;
    }
}
