/*
 * Holds the shared key string for the home-refresh event.
 */
package com.symetor.fintech.app.productions.sdga.storage.constant;

public class EventBusConstans {

    /**
     * 首页刷新
     */
    public static final String Home_refresh_lbt = "home_refresh_lbt";
}
