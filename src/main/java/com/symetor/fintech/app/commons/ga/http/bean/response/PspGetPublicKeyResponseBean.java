package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of psp/getPublicKey.
 */
public class PspGetPublicKeyResponseBean {

    /**
     * Public key as text; null if the reply omits it.
     */
    private String publicKey;

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

}
