/*
 * Holds one dictionary entry as two strings, an id and a display name, matching the sample pair
 * shown above the class.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * "DICTID":"111",
 * "DICTNAME":"身份认证"
 */

public class YpXtAuthTypeDataResponseBean {
    private String DICTID;
    private String DICTNAME;

    public String getDICTID() {
        return DICTID;
    }

    public void setDICTID(String DICTID) {
        this.DICTID = DICTID;
    }

    public String getDICTNAME() {
        return DICTNAME;
    }

    public void setDICTNAME(String DICTNAME) {
        this.DICTNAME = DICTNAME;
    }
}
