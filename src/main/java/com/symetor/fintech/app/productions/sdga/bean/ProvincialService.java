/*
 * Pairs a title with an integer resource id while extending ServiceInfoResponseNewBean, so it can
 * sit in lists of that type.
 */
package com.symetor.fintech.app.productions.sdga.bean;

import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseNewBean;

public class ProvincialService extends ServiceInfoResponseNewBean {

    private String title;
    private int resourceId;

    /**
     * Both values are fixed at construction, since no setters exist.
     */
    public ProvincialService(String title, int resourceId) {
        this.title = title;
        this.resourceId = resourceId;
    }


    public int getResourceId() {
        return resourceId;
    }


    public String getTitle() {
        return title;
    }
}
