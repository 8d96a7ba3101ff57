/*
 * Wraps a single channel number string for a transferable fund information query; it is passed to
 * the only constructor and can be replaced through the setter.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * 平安天下工银直销银行转让基金信息查询
 *
 */
public class GspUc90004RequestBean {

    // 渠道号
    private String reqChannal;

    public GspUc90004RequestBean(String reqChannal) {
        this.reqChannal = reqChannal;
    }

    public String getReqChannal() {
        return reqChannal;
    }

    public void setReqChannal(String reqChannal) {
        this.reqChannal = reqChannal;
    }
}
