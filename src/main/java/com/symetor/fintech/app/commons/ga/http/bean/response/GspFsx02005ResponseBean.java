/*
 * Holds one String, unreadNum; callers must parse it to get a count, and it is null when unset.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class GspFsx02005ResponseBean {

    private String unreadNum;

    public String getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(String unreadNum) {
        this.unreadNum = unreadNum;
    }
}
