package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of APPS/member/brushFaceLoginNP.
 */
public class AppsBrushFaceLoginNpResquestBean {

    /**
     * Not a constructor argument; it stays null unless setDeviceId is called.
     */
    private String deviceId;
    private String loginNo;
    private String faceToken;
    private String authLevel;
    private String userType;

    /**
     * This is the only constructor; no no-argument one is declared.
     */
    public AppsBrushFaceLoginNpResquestBean(String loginNo, String faceToken, String authLevel, String userType) {
        this.loginNo = loginNo;
        this.faceToken = faceToken;
        this.authLevel = authLevel;
        this.userType = userType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getLoginNo() {
        return loginNo;
    }

    public void setLoginNo(String loginNo) {
        this.loginNo = loginNo;
    }

    public String getFaceToken() {
        return faceToken;
    }

    public void setFaceToken(String faceToken) {
        this.faceToken = faceToken;
    }

    public String getAuthLevel() {
        return authLevel;
    }

    public void setAuthLevel(String authLevel) {
        this.authLevel = authLevel;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

}
