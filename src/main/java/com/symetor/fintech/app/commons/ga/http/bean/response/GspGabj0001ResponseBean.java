/*
 * Carries a single String genSig value with a plain get and set, and no other logic.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class GspGabj0001ResponseBean {

    private String genSig;

    public String getGenSig() {
        return genSig;
    }

    public void setGenSig(String genSig) {
        this.genSig = genSig;
    }
}
