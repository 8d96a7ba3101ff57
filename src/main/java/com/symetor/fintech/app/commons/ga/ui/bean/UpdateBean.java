package com.symetor.fintech.app.commons.ga.ui.bean;

/**
 * Request body of the app version check.
 */
public class UpdateBean implements java.io.Serializable {
    /**
     * The version name reported by the app.
     */
    private String versionName;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
