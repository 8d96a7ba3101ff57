/*
 * Extends GmlWeb10011RequestBean with one matterId field and inherits all thirteen of its filters
 * and their accessors.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GmlWeb10017RequestBean  extends GmlWeb10011RequestBean{
    private String matterId;

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }
}
