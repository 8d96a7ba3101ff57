/*
 * Holds four upper-case-named string fields: a timestamp, encrypted data, signature data and a
 * picture. All four are set at once by the constructor, and there is no no-argument constructor,
 * so every instance is created with these four values in this order.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspUc70002RequestBean {

    private String TIME_STEMP;
    private String ENCRYP_INF;
    private String SIGN_INF;
    private String PICTURE;

    /**
     * All four parameters are strings, so swapping two arguments still compiles and stores each
     * value in the other field.
     */
    public GspUc70002RequestBean(String TIME_STEMP, String ENCRYP_INF, String SIGN_INF, String PICTURE) {
        this.TIME_STEMP = TIME_STEMP;
        this.ENCRYP_INF = ENCRYP_INF;
        this.SIGN_INF = SIGN_INF;
        this.PICTURE = PICTURE;
    }

    public String getTIME_STEMP() {
        return TIME_STEMP;
    }

    public void setTIME_STEMP(String TIME_STEMP) {
        this.TIME_STEMP = TIME_STEMP;
    }

    public String getENCRYP_INF() {
        return ENCRYP_INF;
    }

    public void setENCRYP_INF(String ENCRYP_INF) {
        this.ENCRYP_INF = ENCRYP_INF;
    }

    public String getSIGN_INF() {
        return SIGN_INF;
    }

    public void setSIGN_INF(String SIGN_INF) {
        this.SIGN_INF = SIGN_INF;
    }

    public String getPICTURE() {
        return PICTURE;
    }

    public void setPICTURE(String PICTURE) {
        this.PICTURE = PICTURE;
    }
}
