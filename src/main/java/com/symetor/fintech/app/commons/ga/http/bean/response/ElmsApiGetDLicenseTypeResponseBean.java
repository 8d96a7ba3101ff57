/*
 * Carries three values, VERSION, TITLE and TEMPLATE_ID, as plain get/set properties with no
 * checks.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class ElmsApiGetDLicenseTypeResponseBean {

    /**
     * A primitive double, so an absent value reads as 0.0 and cannot be told apart from a real
     * zero.
     */
    private double VERSION;
    private String TITLE;
    private String TEMPLATE_ID;

    public double getVERSION() {
        return VERSION;
    }

    public void setVERSION(double VERSION) {
        this.VERSION = VERSION;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getTEMPLATE_ID() {
        return TEMPLATE_ID;
    }

    public void setTEMPLATE_ID(String TEMPLATE_ID) {
        this.TEMPLATE_ID = TEMPLATE_ID;
    }
}
