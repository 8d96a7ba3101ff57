/*
 * Holds a column code, set by the only constructor, plus a department code and a handling route
 * that start null and are filled through setters.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspYypthl12016RequestBean {
    /**
     * The snake_case names column_code and regn_code carry into the accessors, giving
     * getColumn_code and getRegn_code.
     */
    private String column_code;

    /**
     * 部门编码
     */
    private String regn_code;

    private String handleWay;

    public GspYypthl12016RequestBean(String column_code) {
        this.column_code = column_code;
    }

    public String getColumn_code() {
        return column_code;
    }

    public void setColumn_code(String column_code) {
        this.column_code = column_code;
    }

    public String getRegn_code() {
        return regn_code;
    }

    public void setRegn_code(String regn_code) {
        this.regn_code = regn_code;
    }

    public String getHandleWay() {
        return handleWay;
    }

    public void setHandleWay(String handleWay) {
        this.handleWay = handleWay;
    }
}
