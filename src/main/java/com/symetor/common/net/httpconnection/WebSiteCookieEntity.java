/*
 * Keeps one shared in-memory map from cookie name to value, reached through getInstance. addCookie
 * overwrites an existing name, and getCookies returns the live map rather than a copy.
 */
package com.symetor.common.net.httpconnection;

import java.util.HashMap;
import java.util.Map;

/**
 * 访问主站网络的 cookie管理类
 * Cookie管理类
 */
public class WebSiteCookieEntity extends CcbCookie {
    
    private Map<String, String> cookies = new HashMap<String, String>();
    
    private static WebSiteCookieEntity cookieInstance;
    
    @Override
    public Map<String, String> getCookies() {
        return cookies;
    }
    
    @Override
    public void addCookie(String key, String value) {
        cookies.put(key, value);
    }
    
    /**
     * The instance is created on the first call and reused afterwards, so every caller shares the
     * same cookie map.
     */
    public static WebSiteCookieEntity getInstance() {
        if (cookieInstance == null) {
            cookieInstance = new WebSiteCookieEntity();
        }
        return cookieInstance;
    }

}
