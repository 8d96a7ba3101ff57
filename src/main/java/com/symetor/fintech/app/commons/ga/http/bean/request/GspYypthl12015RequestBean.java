package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/yypthl12015.
 */
public class GspYypthl12015RequestBean {

    /**
     * The only field. It is null until setId is called.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
