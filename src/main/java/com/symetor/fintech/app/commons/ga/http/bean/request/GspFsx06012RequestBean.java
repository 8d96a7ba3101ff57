package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/fsx06012 (随手拍点赞).
 */
public class GspFsx06012RequestBean {

    private String user_id;
    /**
     * del_flag is a String that is passed through as set. No values are checked here.
     */
    private String del_flag;
    private String conveniently_id;
    private String user_name;

    public GspFsx06012RequestBean() {
    }

    /**
     * Takes four positional Strings. user_id and conveniently_id can be swapped without a compile
     * error, so keep the order shown.
     */
    public GspFsx06012RequestBean(String user_id, String del_flag, String conveniently_id, String user_name) {
        this.user_id = user_id;
        this.del_flag = del_flag;
        this.conveniently_id = conveniently_id;
        this.user_name = user_name;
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

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
