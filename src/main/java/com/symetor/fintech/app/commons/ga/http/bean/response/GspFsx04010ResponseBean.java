/*
 * Carries a single Status string through a getter and setter pair, with no checks.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class GspFsx04010ResponseBean {

    private String Status;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
