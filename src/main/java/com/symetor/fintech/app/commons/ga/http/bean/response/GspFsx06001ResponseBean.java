/*
 * Carries a status string and an errer_info string. GspFsx06002ResponseBean extends this class and
 * adds nothing, so both responses share this shape.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class GspFsx06001ResponseBean {

    private String errer_info;
    private String status;

    public String getErrer_info() {
        return errer_info;
    }

    public void setErrer_info(String errer_info) {
        this.errer_info = errer_info;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
