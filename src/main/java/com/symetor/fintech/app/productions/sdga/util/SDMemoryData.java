package com.symetor.fintech.app.productions.sdga.util;

import com.symetor.fintech.app.productions.sdga.http.bean.response.SDUserInfo;

/**
 * Process-wide store of the app's own session data: the signed-in user (an empty SDUserInfo when logged out)
 * and the chosen region. SDUserInfoUtil and SDSharedPreferencesData keep it in step with the stored values.
 */
public class SDMemoryData {

    private static final SDMemoryData INSTANCE = new SDMemoryData();

    /**
     * This starts as an empty SDUserInfo, so getUserInfo is non-null until someone calls
     * setUserInfo(null).
     */
    private SDUserInfo userInfo = new SDUserInfo();
    /**
     * The region code and name stay null until they are set.
     */
    private String regionCode;
    private String regionName;

    private SDMemoryData() {
    }

    public static SDMemoryData getInstance() {
        return INSTANCE;
    }

    public SDUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(SDUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
