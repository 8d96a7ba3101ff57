/*
 * Request body for deleting consultations, carrying an ids string and a handleWay string. It is
 * filled either through the two-argument constructor in that order or through setters after the
 * empty one.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * @title 删除咨询接口请求bean
 */
public class GspFsx11002RequestBean {
    private String ids;
    private String handleWay;

    public GspFsx11002RequestBean() {
    }

    public GspFsx11002RequestBean(String ids, String handleWay) {
        this.ids = ids;
        this.handleWay = handleWay;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getHandleWay() {
        return handleWay;
    }

    public void setHandleWay(String handleWay) {
        this.handleWay = handleWay;
    }
}
