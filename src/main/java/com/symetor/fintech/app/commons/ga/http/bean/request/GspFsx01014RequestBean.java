/*
 * Holds four strings with getters and setters. It mixes snake_case names with camelCase ones, and
 * each accessor follows its field's spelling as written.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspFsx01014RequestBean {

    /**
     * The fields have package-private access, so other classes in this package can read and write
     * them directly, bypassing the accessors.
     */
    String user_name;
    String trueName;
    String msgType;
    String user_type;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
