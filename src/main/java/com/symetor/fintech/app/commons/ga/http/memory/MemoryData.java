/*
 * Process-wide session store, reached through getInstance, for the user, staff, chat, device, app
 * and region values that other code sets and reads. Most members are plain accessors, but region
 * data behaves differently. setRegionData pads the code, keeps the name in a field and also pushes
 * both values through the "/GASPD/setRegionData" router route. getRegionCode does not read the
 * stored field at all; it asks the "/GASPD/getRegionCode" route. isRemoteLogin is static, so it
 * belongs to the class rather than to the instance.
 */
package com.symetor.fintech.app.commons.ga.http.memory;

import com.symetor.fintech.app.commons.ga.http.bean.response.FingerprintInfo;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspGld01013ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc21009ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

public class MemoryData {

    /**
     * Starts as an empty bean, so getUserInfo returns non-null until someone sets null.
     */
    private UserInfoResponseBean userInfo = new UserInfoResponseBean();

    /**
     * Also starts as an empty bean, unlike staffInfo, which stays null until setStaffInfo is
     * called.
     */
    private GspUc21009ResponseBean gspUc21009UserInfo=new GspUc21009ResponseBean();
    private GspGld01013ResponseBean staffInfo=null;
    private String CHAT_APPID;
    private String CHAT_TOKEN;
    private String CHAT_ORG;
    private String deviceId;
    private String appId;            //app的id
    private String wxMiniappKey;
    private String wxMiniappUsername;
    private FingerprintInfo fingerInfo; //设备信息
    private String openAppId;
    private String tenancyId;
    private String regionCode;
    private String regionName;

    /**
     * Static field shared by the whole class, read and written only through the static accessors
     * below.
     */
    private static boolean isRemoteLogin;


    public GspUc21009ResponseBean getGspUc21009UserInfo() {
        return gspUc21009UserInfo;
    }

    public void setGspUc21009UserInfo(GspUc21009ResponseBean gspUc21009UserInfo) {
        this.gspUc21009UserInfo = gspUc21009UserInfo;
    }

    public FingerprintInfo getFingerInfo() {
        return fingerInfo;
    }

    public void setFingerInfo(FingerprintInfo fingerInfo) {
        this.fingerInfo = fingerInfo;
    }


    public String getOpenAppId() {
        return openAppId;
    }

    public void setOpenAppId(String openAppId) {
        this.openAppId = openAppId;
    }

    public String getTenancyId() {
        return tenancyId;
    }

    public void setTenancyId(String tenancyId) {
        this.tenancyId = tenancyId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public UserInfoResponseBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoResponseBean userInfo) {
        this.userInfo = userInfo;
    }

    public GspGld01013ResponseBean getStaffInfo() {
        return staffInfo;
    }

    public void setStaffInfo(GspGld01013ResponseBean staffInfo) {
        this.staffInfo = staffInfo;
    }

    public String getCHAT_APPID() {
        return CHAT_APPID;
    }

    public void setCHAT_APPID(String CHAT_APPID) {
        this.CHAT_APPID = CHAT_APPID;
    }

    public String getCHAT_TOKEN() {
        return CHAT_TOKEN;
    }

    public void setCHAT_TOKEN(String CHAT_TOKEN) {
        this.CHAT_TOKEN = CHAT_TOKEN;
    }

    public String getCHAT_ORG() {
        return CHAT_ORG;
    }

    public void setCHAT_ORG(String CHAT_ORG) {
        this.CHAT_ORG = CHAT_ORG;
    }

    public String getWxMiniappKey() {
        return wxMiniappKey;
    }

    public void setWxMiniappKey(String wxMiniappKey) {
        this.wxMiniappKey = wxMiniappKey;
    }

    public String getWxMiniappUsername() {
        return wxMiniappUsername;
    }

    public void setWxMiniappUsername(String wxMiniappUsername) {
        this.wxMiniappUsername = wxMiniappUsername;
    }

    /**
     * Private constructor, so getInstance is the only way to obtain a MemoryData.
     */
    private MemoryData() {
    }


    public static MemoryData getInstance() {
        return MemoryData.InstanceHolder.instance;
    }


    /**
     * The holder class creates the instance lazily, and class initialization makes that
     * thread-safe.
     */
    private static class InstanceHolder {
        private static MemoryData instance = new MemoryData();
    }

    /**
     * regionCode must be non-null because its length is read. A 6-character code gets six zeros
     * appended and a 4-character code gets eight, so both become 12 characters: "330100" becomes
     * "330100000000" and "3301" becomes "330100000000". Codes of any other length are kept as
     * given.
     */
    public void setRegionData(String regionCode, String regionName) {
        this.regionCode = regionCode;
        if (regionCode.length() == 6) {
            this.regionCode = regionCode + "000000";
        } else if (regionCode.length() == 4) {
            this.regionCode = regionCode + "00000000";
        } else {
            this.regionCode = regionCode;
        }
        this.regionName = regionName;
        // Sends the padded code and the unchanged name to the router with a validity of 60*60*1000
        // = 3,600,000 ms, which is one hour.
        CCBRouter.getInstance().build("/GASPD/setRegionData").withString("regionCode", this.regionCode).withString("regionName", regionName).withLong("regionValidTime", 60 * 60 * 1000L).go();
    }

    public void setRegionCode(String regionCode) {
    }

    /**
     * The result comes from the router route, not from the regionCode field written by
     * setRegionData, whereas getRegionName returns the local field.
     */
    public String getRegionCode() {
        return (String) CCBRouter.getInstance().build("/GASPD/getRegionCode").value();
    }

    public String getRegionName() {
        return regionName;
    }

    public static boolean isIsRemoteLogin() {
        return isRemoteLogin;
    }

    public static void setIsRemoteLogin(boolean isRemoteLogin) {
        MemoryData.isRemoteLogin = isRemoteLogin;
    }
}
