package com.ralmetra.d;

import com.misarel.andJni.JniLib1604572629;

public class HttpResponse {
    private boolean success; // true成功，false失败
    private String code; //响应码
    private String message; //提示信息
    private String body;  //服务器回复文本
    private String header;

    public HttpResponse() {
    }

    public HttpResponse(boolean success) {
        this.success = success;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void addHeader(String key, String value) {
        JniLib1604572629.cV(this, key, value, 78);
    }

    public void putHeader(String key, String value) {
        JniLib1604572629.cV(this, key, value, 79);
    }

    @Override
    public String toString() {
        return (String) JniLib1604572629.cL(this, 80);
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
