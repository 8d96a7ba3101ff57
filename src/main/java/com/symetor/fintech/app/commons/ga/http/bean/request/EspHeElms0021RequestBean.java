/*
 * Carries a single certificateID string, which is null until set, with one getter and one setter.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class EspHeElms0021RequestBean {
    private String certificateID;

    public String getCertificateID() {
        return certificateID;
    }

    public void setCertificateID(String certificateID) {
        this.certificateID = certificateID;
    }
}
