package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Response for GSPFSX06010. It holds one path, which stays null until it is set.
 */
public class GspFsx06010ResponseBean {
    private String backgroundFilePath;

    public String getBackgroundFilePath() {
        return backgroundFilePath;
    }

    public void setBackgroundFilePath(String backgroundFilePath) {
        this.backgroundFilePath = backgroundFilePath;
    }
}
