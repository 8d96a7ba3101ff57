/*
 * Carries the fields of a response header and can combine a header and a body into one message
 * object. Either constructor fills the fields, and the annotated getters and setters map each
 * field to its exact wire key. getBodyInfo builds the combined Head and Data object without using
 * this instance's fields.
 */
package com.ralmetra.entity;

import b.a.a.c.JsonField;
import b.a.a.JsonObject;


import java.io.Serializable;

/**
 * @Function: 接口报文响应头 提取
 */
public class ReGroupMsg implements Serializable {
    //错误代码
    private String Txn_Rsp_Cd_Dsc;
    //错误信息
    private String Txn_Rsp_Inf;
    //请求流水id
    private String Rqs_Jrnl_No;
    //响应交易日期
    private String Rsp_Dt;
    //响应交易时间
    private String Rsp_Tm;
    //系统事件ID
    private String Sys_Evt_Trace_Id;

    /**
     * Short form for an error-only header: only the code and description are set, while the
     * journal, date, time and trace fields stay null.
     */
    public ReGroupMsg(String Txn_Rsp_Cd_Dsc, String Txn_Rsp_Inf) {
        this.Txn_Rsp_Cd_Dsc = Txn_Rsp_Cd_Dsc;
        this.Txn_Rsp_Inf = Txn_Rsp_Inf;
    }

    /**
     * The argument order differs from the field order: journal number, date and time come first,
     * then code, description and trace ID, so callers must follow this signature.
     */
    public ReGroupMsg(String Rqs_Jrnl_No, String Rsp_Dt, String Rsp_Tm,
                      String Txn_Rsp_Cd_Dsc, String Txn_Rsp_Inf, String Sys_Evt_Trace_Id) {
        this.Rqs_Jrnl_No = Rqs_Jrnl_No;
        this.Rsp_Dt = Rsp_Dt;
        this.Rsp_Tm = Rsp_Tm;
        this.Txn_Rsp_Cd_Dsc = Txn_Rsp_Cd_Dsc;
        this.Txn_Rsp_Inf = Txn_Rsp_Inf;
        this.Sys_Evt_Trace_Id = Sys_Evt_Trace_Id;
    }

    /**
     * Only nests the given objects. A null argument becomes an empty JsonObject, so both keys are
     * always present; for example, getBodyInfo(null, h) gives Head as h and Data as an empty
     * object.
     */
    public JsonObject getBodyInfo(JsonObject data, JsonObject head) {
        JsonObject msg = new JsonObject();
        msg.put("Head", head == null ? new JsonObject() : head);
        msg.put("Data", data == null ? new JsonObject() : data);
        return msg;
    }



    /**
     * The JsonField name pins the serialized key to the exact wire field, independent of the
     * getter name.
     */
    @JsonField(name = "Rqs_Jrnl_No")
    public String getRqs_Jrnl_No() {
        return Rqs_Jrnl_No;
    }

    @JsonField(name = "Rsp_Dt")
    public String getRsp_Dt() {
        return Rsp_Dt;
    }

    @JsonField(name = "Rsp_Tm")
    public String getRsp_Tm() {
        return Rsp_Tm;
    }

    @JsonField(name = "Sys_Evt_Trace_Id")
    public String getSys_Evt_Trace_Id() {
        return Sys_Evt_Trace_Id;
    }

    @JsonField(name = "Txn_Rsp_Cd_Dsc")
    public String getTxn_Rsp_Cd_Dsc() {
        return Txn_Rsp_Cd_Dsc;
    }

    @JsonField(name = "Txn_Rsp_Inf")
    public String getTxn_Rsp_Inf() {
        return Txn_Rsp_Inf;
    }

    /**
     * Each setter uses the same name as its getter, so reading and writing a field go through one
     * wire key.
     */
    @JsonField(name = "Rqs_Jrnl_No")
    public void setRqs_Jrnl_No(String Rqs_Jrnl_No) {
        this.Rqs_Jrnl_No = Rqs_Jrnl_No;
    }

    @JsonField(name = "Rsp_Dt")
    public void setRsp_Dt(String Rsp_Dt) {
        this.Rsp_Dt = Rsp_Dt;
    }

    @JsonField(name = "Rsp_Tm")
    public void setRsp_Tm(String Rsp_Tm) {
        this.Rsp_Tm = Rsp_Tm;
    }

    @JsonField(name = "Sys_Evt_Trace_Id")
    public void setSys_Evt_Trace_Id(String Sys_Evt_Trace_Id) {
        this.Sys_Evt_Trace_Id = Sys_Evt_Trace_Id;
    }

    @JsonField(name = "Txn_Rsp_Cd_Dsc")
    public void setTxn_Rsp_Cd_Dsc(String Txn_Rsp_Cd_Dsc) {
        this.Txn_Rsp_Cd_Dsc = Txn_Rsp_Cd_Dsc;
    }

    @JsonField(name = "Txn_Rsp_Inf")
    public void setTxn_Rsp_Inf(String Txn_Rsp_Inf) {
        this.Txn_Rsp_Inf = Txn_Rsp_Inf;
    }
}
