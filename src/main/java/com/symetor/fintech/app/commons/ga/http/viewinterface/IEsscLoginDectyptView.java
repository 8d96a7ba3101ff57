package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 解密密文
 *
 */
public interface IEsscLoginDectyptView extends IGAHttpView {
    /**
     * 解密密文
     * @param decryptResult 成功
     */
    void onEsscLoginDecryptSuccess(String decryptResult);

    /**
     * 解密密文
     *
     * @param errorMessage 失败不用管
     */
    void onEsscLoginDecryptFailure(String errorMessage);

}
