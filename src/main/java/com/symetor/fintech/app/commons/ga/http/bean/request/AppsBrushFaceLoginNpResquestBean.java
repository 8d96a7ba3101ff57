package com.symetor.fintech.app.commons.ga.http.bean.request;

public class AppsBrushFaceLoginNpResquestBean {

    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

}
