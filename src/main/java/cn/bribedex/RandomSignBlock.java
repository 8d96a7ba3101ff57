/*
 * Decodes a Base64 signed random-number block and splits it into an 18-byte random prefix and the
 * bytes that follow. The whole block is then checked against a KeyProvider's certificates with
 * EncryptUtil.signVerify.
 */
package cn.bribedex;

import android.app.Activity;

import com.galtatix.encryptenvelop.EncryptUtil;

/**
 * 随机数签名
 */

public class RandomSignBlock {
    // 完整的数据
    public final byte[] rawBlob;
    // 原始随机数
    public final byte[] randomNumber;
    // 随机数之后的数据
    public final byte[] certData;

    /**
     * These hold the last verification codes and stay -1 until verifySignature runs.
     */
    private int caResult = -1;
    private int signResult = -1;

    public RandomSignBlock(String fromData) {
        // 解码签名
        rawBlob = Base64Util.decodeBase64(fromData);
        // Input that decodes to fewer than 18 bytes makes arraycopy throw
        // IndexOutOfBoundsException; exactly 18 bytes leaves certData empty.
        randomNumber = new byte[18];
        System.arraycopy(rawBlob, 0, randomNumber, 0, randomNumber.length);
        certData = new byte[rawBlob.length - randomNumber.length];
        System.arraycopy(rawBlob, randomNumber.length, certData, 0, certData.length);

    }

    /**
     * Both checks run every time. The block is accepted when either the signing certificate or the
     * CA certificate verifies it.
     */
    public boolean verifySignature(Activity context, KeyProvider keyService) {
        final EncryptUtil encryptUtil = new EncryptUtil(context);
        // 验签随机数
        signResult = encryptUtil.signVerify(rawBlob, rawBlob.length, keyService.getSignCert());
        // 验签ca证书
        caResult = encryptUtil.signVerify(rawBlob, rawBlob.length, keyService.getCaCert());
        // 0成功,其他失败
        return 0 == caResult || 0 == signResult;
    }
}
