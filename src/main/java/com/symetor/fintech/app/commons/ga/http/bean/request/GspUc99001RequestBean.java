package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/uc99001.
 */
public class GspUc99001RequestBean {

    /**
     * Both field and type start null and are set only through setters.
     */
    private String field;
    private String type;

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
