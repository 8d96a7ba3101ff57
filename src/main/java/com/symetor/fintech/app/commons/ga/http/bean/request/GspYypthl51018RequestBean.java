/*
 * Holds the three request fields for one call. Two fields carry fastjson's @JSONField, so their
 * snake_case Java names go out as the camelCase keys columnCode and regnCode. handleWay has no
 * annotation and keeps its own name.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

public class GspYypthl51018RequestBean {
//    "columnCode":  "ywdw.sczfhcxjsj", //数据库表权限
//            "regnCode" : "11010001001", //辖内分行代码,辖内可写5位，该字段需要根据用户所属网点等级组上送
//            "handleWay": "normal" //处理方式：操作类型（usual 以前办过 normal 正常）
    public GspYypthl51018RequestBean(String column_code) {
        this.column_code = column_code;
    }
    @JSONField(name = "columnCode")
    private String column_code;

    @JSONField(name = "regnCode")
    private String regn_code;
    private String handleWay;

    /**
     * The annotation is repeated on the accessors so that property access maps to the same
     * columnCode key as the field.
     */
    @JSONField(name = "columnCode")
    public String getColumn_code() {
        return column_code;
    }

    @JSONField(name = "columnCode")
    public void setColumn_code(String column_code) {
        this.column_code = column_code;
    }

    @JSONField(name = "regnCode")
    public String getRegn_code() {
        return regn_code;
    }

    @JSONField(name = "regnCode")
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
