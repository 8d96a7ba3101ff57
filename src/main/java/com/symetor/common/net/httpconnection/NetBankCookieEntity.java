/*
 * Keeps one shared store of cookie name/value pairs, created lazily by getInstance, along with the
 * epoch-millisecond time of the last addCookie. clearCookie wipes the pairs and resets that time
 * to zero. toString prints the stored pairs.
 */
package com.symetor.common.net.httpconnection;

import java.util.HashMap;
import java.util.Map;

/**
 * 网银Cookie类（单例模式）
 */
public class NetBankCookieEntity extends CcbCookie {

    private Map<String, String> cookies = new HashMap<String, String>();

    private static NetBankCookieEntity cookieInstance = null;

    private long lastSaveCookieTime = 0;

    /**
     * The constructor is private, so getInstance is the only way to obtain the object.
     */
    private NetBankCookieEntity() {

    }

    public long getLastSaveCookieTime() {
        return lastSaveCookieTime;
    }

    public void setLastSaveCookieTime(long lastSaveCookieTime) {
        this.lastSaveCookieTime = lastSaveCookieTime;
    }

    /**
     * Returns the map itself, so edits made through it are shared but leave the timestamp
     * untouched.
     */
    public Map<String, String> getCookies() {
        return cookies;
    }

    public void addCookie(String cookieName, String cookieValue) {
        cookies.put(cookieName, cookieValue);
        setLastSaveCookieTime(System.currentTimeMillis());
    }

    public static NetBankCookieEntity getInstance () {
        if (cookieInstance == null) {
            cookieInstance = new NetBankCookieEntity();
        }

        return cookieInstance;
    }

    @Override
    public String toString() {
        // Uses HashMap's format, such as {a=1, b=2}, with no fixed entry order.
        return cookies.toString();
    }

    public void clearCookie() {
        // Returns early when nothing is stored, so the timestamp is not reset in that case.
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
