/*
 * Request body for a like action on a report, naming the user, the report and a del_flag string,
 * built either empty or from all three values at once.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * @title 随手拍点击点赞接口bean
 */
public class GspFsx06006RequestBean {
    private String user_id;
    private String del_flag;
    private String conveniently_id;

    public GspFsx06006RequestBean() {
    }

    /**
     * Argument order is user_id, del_flag, conveniently_id; all are strings, so a swapped pair is
     * not caught at compile time.
     */
    public GspFsx06006RequestBean(String user_id, String del_flag, String conveniently_id) {
        this.user_id = user_id;
        this.del_flag = del_flag;
        this.conveniently_id = conveniently_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDel_flag() {
        return del_flag;
    }

    public void setDel_flag(String del_flag) {
        this.del_flag = del_flag;
    }

    public String getConveniently_id() {
        return conveniently_id;
    }

    public void setConveniently_id(String conveniently_id) {
        this.conveniently_id = conveniently_id;
    }
}
