/*
 * Pairs fingerPrintNo with secretStr as two plain String properties; nothing is validated, derived
 * or cleared, so either may be null.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class FingerprintInfo {
    private String fingerPrintNo;
    private String secretStr;

    public String getFingerPrintNo() {
        return fingerPrintNo;
    }

    public void setFingerPrintNo(String fingerPrintNo) {
        this.fingerPrintNo = fingerPrintNo;
    }

    public String getSecretStr() {
        return secretStr;
    }

    public void setSecretStr(String secretStr) {
        this.secretStr = secretStr;
    }
}
