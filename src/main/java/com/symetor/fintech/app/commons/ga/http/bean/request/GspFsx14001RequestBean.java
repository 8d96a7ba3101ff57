package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/fsx14001.
 */
public class GspFsx14001RequestBean {

    private String keyword;
    private String type;

    /**
     * Takes keyword, then type, both Strings. The no-argument constructor leaves both null for
     * setters to fill.
     */
    public GspFsx14001RequestBean(String keyword, String type) {
        this.keyword = keyword;
        this.type = type;
    }

    public GspFsx14001RequestBean() {
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
