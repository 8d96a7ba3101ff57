/*
 * Holds one error-code row as three strings (code, description and language). The constructor sets
 * them once, and afterwards they are only read; ErrorCodeWrapper builds it from a cursor row.
 */
package com.symetor.fintech.app.commons.storage.sqlite.data;

public class ErrorCodeData {
    private String CODE = "code";
    private String DES = "des";
    private String LANGUAGE = "language";
    public ErrorCodeData(String CODE, String DES, String LANGUAGE){
        this.CODE=CODE;
        this.DES=DES;
        this.LANGUAGE=LANGUAGE;
    }

    public  String getCODE() {
        return  CODE;
    }

    public  String getDES() {
        return DES;
    }

    public  String getLANGUAGE() {
        return LANGUAGE;
    }
}
