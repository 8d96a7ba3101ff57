/*
 * Generic envelope that holds a body of type T alongside code, description and status strings. Its
 * JSONField names map each hyphenated key, which cannot be a Java identifier, onto the matching
 * field and setter.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * T is erased at run time, so the body binds to a concrete class only when the caller parses with
 * the full generic type, for example through a fastjson TypeReference.
 */
public class GAResponseBean<T>{

    @JSONField(name = "C-Response-Body")
    private T CResponseBody;
    @JSONField(name = "C-Response-Code")
    private String CResponseCode;
    @JSONField(name = "C-Response-Desc")
    private String CResponseDesc;
    @JSONField(name = "C-API-Status")
    private String CAPIStatus;


    public String getCResponseDesc() {
        return CResponseDesc;
    }

    @JSONField(name = "C-Response-Desc")
    public void setCResponseDesc(String CResponseDesc) {
        this.CResponseDesc = CResponseDesc;
    }

    public String getCAPIStatus() {
        return CAPIStatus;
    }

    @JSONField(name = "C-API-Status")
    public void setCAPIStatus(String CAPIStatus) {
        this.CAPIStatus = CAPIStatus;
    }

    public T getCResponseBody() {
        return CResponseBody;
    }

    @JSONField(name = "C-Response-Body")
    public void setCResponseBody(T CResponseBody) {
        this.CResponseBody = CResponseBody;
    }

    public String getCResponseCode() {
        return CResponseCode;
    }

    @JSONField(name = "C-Response-Code")
    public void setCResponseCode(String CResponseCode) {
        this.CResponseCode = CResponseCode;
    }
}
