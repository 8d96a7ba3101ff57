/*
 * Carries the values ThirdModuleInitializer needs: share text and icon, plus app ids, keys and
 * secrets for the social platforms and Umeng. Fields are public and also have getters and setters.
 * Nothing is checked, so unset strings stay null and share_icon stays 0 when passed on.
 */
package com.symetor.fintech.app.commons.third;

/**
 *  第三方模块初始化传递参数所需要的封装Bean
 */

public class ThirdModuleInitializerBean {
    /**
     * Title, content and icon are copied as they are into ShareResBean during initialization.
     */
    public String share_title;
    public String share_content;
    public int share_icon;
    /**
     * WXAppId and WXAppSecret go to PlatformConfig.setWeixin as one pair.
     */
    public String WXAppId;
    public String WXAppSecret;
    /**
     * QQAppid and QQAppkey go to PlatformConfig.setQQZone.
     */
    public String QQAppid;
    public String QQAppkey;
    /**
     * WBappkey and WBappsecret go to PlatformConfig.setSinaWeibo.
     */
    public String WBappkey;
    public String WBappsecret;
    /**
     * Passed to UMConfigure.init as the app key.
     */
    public String UMAppkey;

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public int getShare_icon() {
        return share_icon;
    }

    public void setShare_icon(int share_icon) {
        this.share_icon = share_icon;
    }

    public String getWXAppId() {
        return WXAppId;
    }

    public void setWXAppId(String WXAppId) {
        this.WXAppId = WXAppId;
    }

    public String getWXAppSecret() {
        return WXAppSecret;
    }

    public void setWXAppSecret(String WXAppSecret) {
        this.WXAppSecret = WXAppSecret;
    }

    public String getQQAppid() {
        return QQAppid;
    }

    public void setQQAppid(String QQAppid) {
        this.QQAppid = QQAppid;
    }

    public String getQQAppkey() {
        return QQAppkey;
    }

    public void setQQAppkey(String QQAppkey) {
        this.QQAppkey = QQAppkey;
    }

    public String getWBappkey() {
        return WBappkey;
    }

    public void setWBappkey(String WBappkey) {
        this.WBappkey = WBappkey;
    }

    public String getWBappsecret() {
        return WBappsecret;
    }

    public void setWBappsecret(String WBappsecret) {
        this.WBappsecret = WBappsecret;
    }

    public String getUMAppkey() {
        return UMAppkey;
    }

    public void setUMAppkey(String UMAppkey) {
        this.UMAppkey = UMAppkey;
    }

}
