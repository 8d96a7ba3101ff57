package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/mng19067.
 */
public class GspMng19067ResponseBean {

    /**
     * result is a plain String, with no parsing and no default value.
     */
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

}
