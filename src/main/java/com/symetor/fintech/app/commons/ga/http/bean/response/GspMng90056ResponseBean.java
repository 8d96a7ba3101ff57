/*
 * Serializable holder for one String, aaf017, stored and returned unchanged; it is null when the
 * response omits it.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;

public class GspMng90056ResponseBean implements Serializable {


    /**
     * aaf017 : 行政区划代码，如220104是长春市南关区
     */

    private String aaf017;

    public String getAaf017() {
        return aaf017;
    }

    public void setAaf017(String aaf017) {
        this.aaf017 = aaf017;
    }
}
