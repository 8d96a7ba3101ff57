/*
 * Holds two non-deprecated /psp/ paths for fetching transport and public keys.
 */
package com.symetor.fintech.app.commons.ga.http.constant;

public interface IUrisPsp {

    /**
     * 批量获取密钥
     */
    String PSP_GETTRANSKEY = "/psp/getTransKey";

    /**
     * 获取公钥密钥
     */
    String PSP_GETPUBLICKEY = "/psp/getPublicKey";

}
