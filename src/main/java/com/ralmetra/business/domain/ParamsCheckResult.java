/*
 * Holds the outcome of a parameter check or a transaction in the shape of a response header: a
 * success flag plus the code, message, response date and time, journal number and trace id.
 * Constructors and setErrorMessage fill the text fields. The JsonField annotations on fields and
 * getters map them to their wire names, and toString turns the bean into JSON. Every constructor
 * leaves the success flag false, including those that take a boolean, so a result reads as
 * successful only after setSuccess(true).
 */
package com.ralmetra.business.domain;

import b.a.a.c.JsonField;


/**
 * @Description 域执行结果
 */
public class ParamsCheckResult {

    /**
     * 成功标志
     */
    private boolean isSuccess;

    /**
     * 交易响应码描述
     */
    @JsonField(name = "Txn_Rsp_Cd_Dsc")
    private String Txn_Rsp_Cd_Dsc;

    /**
     * 交易响应信息
     */
    @JsonField(name = "Txn_Rsp_Inf")
    private String Txn_Rsp_Inf;

    /**
     * 响应日期
     */
    @JsonField(name = "Rsp_Dt")
    private String Rsp_Dt;

    /**
     * 响应时间
     */
    @JsonField(name = "Rsp_Tm")
    private String Rsp_Tm;

    /**
     * 请求日志号，流水号
     */
    @JsonField(name = "Rqs_Jrnl_No")
    private String Rqs_Jrnl_No;

    /**
     * 跟踪信息
     */
    @JsonField(name = "Sys_Evt_Trace_Id")
    private String Sys_Evt_Trace_Id;

    /**
     * Note the order: code first, then message. The six-string constructor below takes the message
     * first.
     */
    public ParamsCheckResult(String Txn_Rsp_Cd_Dsc, String Txn_Rsp_Inf) {
        this.Txn_Rsp_Cd_Dsc = Txn_Rsp_Cd_Dsc;
        this.Txn_Rsp_Inf = Txn_Rsp_Inf;
    }

    /**
     * The message comes first here, then the code, which is the reverse of the two-string
     * constructor and of setErrorMessage. Swapping the arguments puts the code into Txn_Rsp_Inf
     * without any error.
     */
    public ParamsCheckResult(String Txn_Rsp_Inf, String Txn_Rsp_Cd_Dsc, String Rsp_Dt, String Rsp_Tm, String Rqs_Jrnl_No, String Sys_Evt_Trace_Id) {
        this.Txn_Rsp_Inf = Txn_Rsp_Inf;
        this.Txn_Rsp_Cd_Dsc = Txn_Rsp_Cd_Dsc;
        this.Rsp_Dt = Rsp_Dt;
        this.Rsp_Tm = Rsp_Tm;
        this.Rqs_Jrnl_No = Rqs_Jrnl_No;
        this.Sys_Evt_Trace_Id = Sys_Evt_Trace_Id;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    /**
     * Each getter repeats its field's wire name. When renaming a wire key, change both annotations
     * so that field and accessor agree.
     */
    @JsonField(name = "Txn_Rsp_Cd_Dsc")
    public String getTxn_Rsp_Cd_Dsc() {
        return Txn_Rsp_Cd_Dsc;
    }

    @JsonField(name = "Txn_Rsp_Inf")
    public String getTxn_Rsp_Inf() {
        return Txn_Rsp_Inf;
    }

    @JsonField(name = "Rsp_Dt")
    public String getRsp_Dt() {
        return Rsp_Dt;
    }

    @JsonField(name = "Rsp_Tm")
    public String getRsp_Tm() {
        return Rsp_Tm;
    }

    @JsonField(name = "Rqs_Jrnl_No")
    public String getRqs_Jrnl_No() {
        return Rqs_Jrnl_No;
    }

    @JsonField(name = "Sys_Evt_Trace_Id")
    public String getSys_Evt_Trace_Id() {
        return Sys_Evt_Trace_Id;
    }

    /**
     * The only way to make the flag true. The setter name drops the "is" prefix of the field.
     */
    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void setTxn_Rsp_Cd_Dsc(String txn_Rsp_Cd_Dsc) {
        Txn_Rsp_Cd_Dsc = txn_Rsp_Cd_Dsc;
    }

    public void setTxn_Rsp_Inf(String txn_Rsp_Inf) {
        Txn_Rsp_Inf = txn_Rsp_Inf;
    }

    public void setRsp_Dt(String rsp_Dt) {
        Rsp_Dt = rsp_Dt;
    }

    public void setRsp_Tm(String rsp_Tm) {
        Rsp_Tm = rsp_Tm;
    }

    public void setRqs_Jrnl_No(String rqs_Jrnl_No) {
        Rqs_Jrnl_No = rqs_Jrnl_No;
    }

    public void setSys_Evt_Trace_Id(String sys_Evt_Trace_Id) {
        Sys_Evt_Trace_Id = sys_Evt_Trace_Id;
    }

    /**
     * 公共错误信息
     */
    public ParamsCheckResult(boolean isSuccess) {
        this.isSuccess = false;
    }

    /**
     * 错误码参数
     *
     * @param Txn_Rsp_Inf
     */
   public ParamsCheckResult(boolean isSuccess, String Txn_Rsp_Inf) {
       this.isSuccess = false;
       this.Txn_Rsp_Inf = Txn_Rsp_Inf;
    }

    /**
     * 错误码
     *
     * @param Txn_Rsp_Cd_Dsc
     */
    public ParamsCheckResult(boolean isSuccess, String Txn_Rsp_Cd_Dsc, String Txn_Rsp_Inf) {
        this.isSuccess = false;
        this.Txn_Rsp_Cd_Dsc = Txn_Rsp_Cd_Dsc;
        this.Txn_Rsp_Inf = Txn_Rsp_Inf;
    }


    /**
     * 错误码 流水号
     *
     * @param Rqs_Jrnl_No
     */
    public ParamsCheckResult(boolean isSuccess, String Txn_Rsp_Cd_Dsc, String Txn_Rsp_Inf, String Rqs_Jrnl_No) {
        this.isSuccess = false;
        this.Txn_Rsp_Cd_Dsc = Txn_Rsp_Cd_Dsc;
        this.Txn_Rsp_Inf = Txn_Rsp_Inf;
        this.Rqs_Jrnl_No = Rqs_Jrnl_No;
    }



    /**
     * 错误码，穿透错误信息
     *
     * @param Txn_Rsp_Cd_Dsc
     * @param Txn_Rsp_Inf
     * @param Rsp_Dt
     * @param Rsp_Tm
     * @param Rqs_Jrnl_No
     * @param Sys_Evt_Trace_Id
     */
    public ParamsCheckResult(boolean isSuccess, String Txn_Rsp_Cd_Dsc, String Txn_Rsp_Inf, String Rsp_Dt, String Rsp_Tm, String Rqs_Jrnl_No, String Sys_Evt_Trace_Id) {
        this.isSuccess = false;
        this.Txn_Rsp_Cd_Dsc = Txn_Rsp_Cd_Dsc;
        this.Txn_Rsp_Inf = Txn_Rsp_Inf;
        this.Rsp_Dt = Rsp_Dt;
        this.Rsp_Tm = Rsp_Tm;
        this.Rqs_Jrnl_No = Rqs_Jrnl_No;
        this.Sys_Evt_Trace_Id = Sys_Evt_Trace_Id;
    }


    /**
     * 设置错误信息
     *
     * @param Txn_Rsp_Cd_Dsc
     * @param Txn_Rsp_Inf
     * @param Rsp_Dt
     * @param Rsp_Tm
     * @param Rqs_Jrnl_No
     * @param Sys_Evt_Trace_Id
     */
    public void setErrorMessage(String Txn_Rsp_Cd_Dsc, String Txn_Rsp_Inf, String Rsp_Dt, String Rsp_Tm, String Rqs_Jrnl_No, String Sys_Evt_Trace_Id) {
        this.Txn_Rsp_Cd_Dsc = Txn_Rsp_Cd_Dsc;
        this.Txn_Rsp_Inf = Txn_Rsp_Inf;
        this.Rsp_Dt = Rsp_Dt;
        this.Rsp_Tm = Rsp_Tm;
        this.Rqs_Jrnl_No = Rqs_Jrnl_No;
        this.Sys_Evt_Trace_Id = Sys_Evt_Trace_Id;
    }

    @Override
    public String toString() {
        // The JSON of the bean: its property names (JsonField names) and the success flag.
        return b.a.a.Json.toJsonString(this);
    }

}
