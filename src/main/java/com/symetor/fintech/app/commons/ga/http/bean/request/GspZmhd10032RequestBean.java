/*
 * Wraps one matterId string for a request, read and written through its getter and setter.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspZmhd10032RequestBean {

    /**
     * {"matterId":"1"}
     */
    private String matterId;

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }
}
