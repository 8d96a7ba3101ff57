package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/uc00010.
 */
public class GspUc00010RequestBean {

    /**
     * Both fields start null and are set only through the setters. Nothing here checks what
     * operate holds.
     */
    private String qrCodeId;
    private String operate;

    public String getQrCodeId() {
        return qrCodeId;
    }

    public void setQrCodeId(String qrCodeId) {
        this.qrCodeId = qrCodeId;
    }

    public String getOperate() {
        return operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

}
