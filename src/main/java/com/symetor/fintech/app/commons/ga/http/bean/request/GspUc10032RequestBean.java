/*
 * Wraps one bid string in a package-private field, so classes in this package can also read or
 * assign it without the accessors.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspUc10032RequestBean {
    String bid;

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }
}
