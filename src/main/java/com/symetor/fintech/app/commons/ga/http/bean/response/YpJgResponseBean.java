package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Envelope of the YpJg services: code 200 means success, data carries the body (an object, an
 * array or a string) and msg the message, which on failure is shown to the user.
 */
public class YpJgResponseBean<T> {

    /**
     * Primitive, so a reply without a code reads 0, which is not the success value 200.
     */
    private int code;
    /**
     * Typed by T; null when the reply carries no data.
     */
    private T data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
