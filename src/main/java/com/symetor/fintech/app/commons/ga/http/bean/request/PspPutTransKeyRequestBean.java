/*
 * Groups six string settings for one request: app secret, encryption algorithm, cipher key,
 * key-derivation setting, password type and option. No constructor is declared, so every field
 * starts null and is filled through its setter. The accessors come before the field declarations,
 * which Java permits.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class PspPutTransKeyRequestBean {
//    "appSecret" : "<APP_SECRET>",
//            "encAlg" : "DES3",
//            "cipherKey" : "<CIPHER_KEY>",
//            "pbe" : "PBKDF2WithHmacSHA256",
//            "passwordType" : "0",
//            "option" : "CRD0012"
    public String getEncAlg() {
        return encAlg;
    }

    /**
     * Stored as given; the sample above names an algorithm, but no check restricts the value.
     */
    public void setEncAlg(String encAlg) {
        this.encAlg = encAlg;
    }

    public String getPasswordType() {
        return passwordType;
    }

    public void setPasswordType(String passwordType) {
        this.passwordType = passwordType;
    }

    public String getCipherKey() {
        return cipherKey;
    }

    public void setCipherKey(String cipherKey) {
        this.cipherKey = cipherKey;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getPbe() {
        return pbe;
    }

    public void setPbe(String pbe) {
        this.pbe = pbe;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    /**
     * Declaring the fields after the accessors has no effect on access, because fields are members
     * of the whole class.
     */
    private String encAlg;
    private String passwordType;
    private String cipherKey;
    private String option;
    private String pbe;
    private String appSecret;

}
