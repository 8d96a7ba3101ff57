/*
 * Carries one string field, newDAte, exposed through a plain getter and setter pair.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspZmhd10005RequestBean {

    /**
     * {"newDAte":"2017-12-12"}
     */
    private String newDAte;

    public String getNewDAte() {
        return newDAte;
    }

    public void setNewDAte(String newDAte) {
        this.newDAte = newDAte;
    }
}
