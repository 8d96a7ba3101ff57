package com.symetor.fintech.app.commons.ga.ui.authrize.util;

/**
 * Keeps the authorisable matters answered by the authorisation list query (a JSON array string)
 * in memory for the AuthrizeAdd steps, which are too large to hand over in an Intent.
 */
public class SaveDataUtil {
    /**
     * volatile lets the double-checked locking below hand other threads a fully built instance.
     */
    private static volatile SaveDataUtil instance;
    /**
     * Null until set. It lives only in this process's memory, so it is lost when the process ends.
     */
    private String data;

    private SaveDataUtil() {
    }

    public static SaveDataUtil getInstance() {
        if (instance == null) {
            synchronized (SaveDataUtil.class) {
                if (instance == null) {
                    instance = new SaveDataUtil();
                }
            }
        }
        return instance;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
