/*
 * Plain stand-in for the native wake-up engine behind com.iflytek.local_ivw.local_ivw (native
 * library "local_ivw", cannot load here). No engine is present: init, instances, resources and
 * audio answer "engine unavailable", so no wake-up is ever reported.
 */
package com.iflytek.local_ivw;

public class IvwEngine {

    /** No wake-up engine is available in this build. */
    public static final int ERROR_ENGINE_UNAVAILABLE = 10111;

    public static int init(String config) {
        return ERROR_ENGINE_UNAVAILABLE;
    }

    public static int uninit() {
        return 0;
    }

    /**
     * @return null: no instance can be made
     */
    public static String createInstance(String config) {
        return null;
    }

    public static int destroyInstance(String sessionId) {
        return sessionId == null ? ERROR_ENGINE_UNAVAILABLE : 0;
    }

    public static int setParam(String sessionId, String key, String value) {
        return ERROR_ENGINE_UNAVAILABLE;
    }

    public static int addResource(int resType, String resName, byte[] data, int length, int resIndex) {
        return ERROR_ENGINE_UNAVAILABLE;
    }

    public static int deleteResource(int resType, String resName) {
        return 0;
    }

    public static int start(String sessionId, String key, ivwListener listener) {
        return ERROR_ENGINE_UNAVAILABLE;
    }

    public static int writeAudio(String sessionId, byte[] data, int length) {
        return ERROR_ENGINE_UNAVAILABLE;
    }
}
