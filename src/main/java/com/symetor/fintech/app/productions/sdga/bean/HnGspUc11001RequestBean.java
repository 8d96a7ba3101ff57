package com.symetor.fintech.app.productions.sdga.bean;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc11001RequestBean;

/**
 * Adds certificate start and end dates to the shared GspUc11001 request.
 */
public class HnGspUc11001RequestBean extends GspUc11001RequestBean {
    private String certeffDate;//证件生效日期
    private String certexpDate;//证件失效日期

    public String getCerteffDate() {
        return certeffDate;
    }

    public void setCerteffDate(String certeffDate) {
        this.certeffDate = certeffDate;
    }

    public String getCertexpDate() {
        return certexpDate;
    }

    public void setCertexpDate(String certexpDate) {
        this.certexpDate = certexpDate;
    }
}
