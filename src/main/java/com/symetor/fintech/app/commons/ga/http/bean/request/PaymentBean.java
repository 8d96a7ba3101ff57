/*
 * Holds one package-private psw string; outside the package it is reachable only through getPsw
 * and setPsw.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * 调接口接收的结果
 */
public class PaymentBean {
    String psw;

    public String getPsw() {
        return psw;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }
}
