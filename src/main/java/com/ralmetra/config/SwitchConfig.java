package com.ralmetra.config;

/**
 * 页面返回开关："1"为打开。firstSwitch：返回键先在页面内后退；secondSwitch：关闭时不再确认，直接把结果交给接入方。
 */
public class SwitchConfig {

    private static volatile SwitchConfig instance;
    private volatile String firstSwitch;
    private volatile String secondSwitch;

    public static SwitchConfig getInstance() {
        if (instance == null) {
            synchronized (SwitchConfig.class) {
                if (instance == null) {
                    instance = new SwitchConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Null until set; only "1" turns a switch on, so unset means off.
     */
    public String getFirstSwitch() {
        return firstSwitch;
    }

    public void setFirstSwitch(String firstSwitch) {
        this.firstSwitch = firstSwitch;
    }

    public String getSecondSwitch() {
        return secondSwitch;
    }

    /**
     * Volatile fields: a value set on one thread is seen by readers on any other thread.
     */
    public void setSecondSwitch(String secondSwitch) {
        this.secondSwitch = secondSwitch;
    }
}
