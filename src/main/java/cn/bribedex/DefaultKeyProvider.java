/*
 * KeyProvider whose three getters return zero-length arrays held in instance fields, so callers
 * get the same array object on each call. Signature checks given these arrays receive no key
 * material.
 */
package cn.bribedex;

import android.content.Context;

/**
 * 默认的公钥提供者，返回空字节数组
 */

public class DefaultKeyProvider extends BaseKeyProvider {
    private byte[] primaryKey = new byte[0];
    private byte[] caCert = new byte[0];
    private byte[] encryptKey = new byte[0];
    private byte[] signCert = new byte[0];

    public DefaultKeyProvider(Context context) {
        super(context);
    }

    @Override
    public byte[] getCaCert() {
        return caCert;
    }

    @Override
    public byte[] getEncryptKey() {
        return encryptKey;
    }

    @Override
    public byte[] getSignCert() {
        return signCert;
    }
}
