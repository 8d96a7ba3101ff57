package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/gld13001.
 */
public class GspGld13001ResponseBean4 {

    /**
     * This is the only field, and it is null until setId stores a value.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
