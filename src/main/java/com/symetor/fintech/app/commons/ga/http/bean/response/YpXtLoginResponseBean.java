/*
 * Maps the login reply into strings: status, message, time, token, enterprise category and name,
 * plus two values read from the AESKEY and AESIV keys. The uppercase reply keys are bound by name
 * with fastjson @JSONField annotations. resultStatus and resultMessage carry no annotation and
 * rely on their field names matching the reply keys.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 登录返回bean
 */

public class YpXtLoginResponseBean {

    /**
     * resultStatus: "success",
     * TIME: 1541665530744,
     * resultMessage: "Success",
     * TOKEN: "<token>"
     */

    private String resultStatus;
    /**
     * TIME is stored as a String even though the sample reply shows a number, so anything that
     * needs a timestamp must parse it.
     */
    @JSONField(name = "TIME")
    private String TIME;
    private String resultMessage;
    @JSONField(name = "TOKEN")
    private String TOKEN;

    @JSONField(name = "ENTCATEGORY")
    private String ENTCATEGORY;

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getTIME() {
        return TIME;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public String getTOKEN() {
        return TOKEN;
    }

    public void setTOKEN(String TOKEN) {
        this.TOKEN = TOKEN;
    }

    public String getENTCATEGORY() {
        return ENTCATEGORY;
    }

    @JSONField(name = "ENTCATEGORY")
    public void setENTCATEGORY(String ENTCATEGORY) {
        this.ENTCATEGORY = ENTCATEGORY;
    }


    @JSONField(name = "AESIV")
    private String AESIV;

    /**
     * ENTNAME
     */
    @JSONField(name = "ENTNAME")
    private String ENTNAME;

    public String getAESIV() {
        return AESIV;
    }

    @JSONField(name = "AESIV")
    public void setAESIV(String AESIV) {
        this.AESIV = AESIV;
    }

    public String getENTNAME() {
        return ENTNAME;
    }

    @JSONField(name = "ENTNAME")
    public void setENTNAME(String ENTNAME) {
        this.ENTNAME = ENTNAME;
    }

    @JSONField(name = "AESKEY")
    private String AESKEY;

    public String getAESKEY() {
        return AESKEY;
    }

    @JSONField(name = "AESKEY")
    public void setAESKEY(String AESKEY) {
        this.AESKEY = AESKEY;
    }
}
