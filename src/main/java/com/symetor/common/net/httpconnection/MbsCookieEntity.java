/*
 * Holds one shared map of cookie names to values, reached through getInstance, together with the
 * time of the last cookie write. addCookie stores or replaces a value and records the current
 * time. clearCookie empties the map and sets that time back to zero.
 */
package com.symetor.common.net.httpconnection;

import java.util.HashMap;
import java.util.Map;

/**
 * 移动银行Cookie类（单例模式）
 */
public class MbsCookieEntity extends CcbCookie {

    private Map<String, String> cookies = new HashMap<String, String>();
    private static MbsCookieEntity cookieInstance = null;
    private long lastSaveCookieTime = 0;

    /**
     * Returns the live map, so changes made through it affect the shared state but do not update
     * the timestamp.
     */
    public Map<String, String> getCookies() {
        return cookies;
    }
    
    public long getLastSaveCookieTime() {
        return lastSaveCookieTime;
    }
    
    public void setLastSaveCookieTime(long lastSaveCookieTime) {
       this.lastSaveCookieTime = lastSaveCookieTime;
    }
    
    public void addCookie(String cookieName, String cookieValue) {
        cookies.put(cookieName, cookieValue);
        // Every add, including one that replaces an existing name, moves the timestamp to the
        // current epoch milliseconds.
        setLastSaveCookieTime(System.currentTimeMillis());
    }

    public static MbsCookieEntity getInstance () {
        if (cookieInstance == null) {
            cookieInstance = new MbsCookieEntity();
        }
        
        return cookieInstance;
    }
    
    public void clearCookie() {
        // Returns early on an empty map, so the timestamp is left unchanged in that case.
        if (cookies == null || cookies.size() == 0) {
            return;
        }
        cookies.clear();
        resetLastSaveCookieTime();
    }
  
    private void resetLastSaveCookieTime() {
        lastSaveCookieTime = 0;
    }
    
}
