package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/fsx06032.
 */
public class GspFsx06032RequestBean {

    private String id;

    /**
     * There is no no-argument constructor, so the id is supplied at creation.
     */
    public GspFsx06032RequestBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
