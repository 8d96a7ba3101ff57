/*
 * Encrypts a value by passing its bytes and the KeyProvider's key to EncryptUtil's SM2 Base64
 * call. A string is encrypted from its own bytes; any other object is first written as JSON by
 * JsonSerializer.
 */
package cn.bribedex;

import android.app.Activity;

import com.galtatix.encryptenvelop.EncryptUtil;

public class Sm2Encryptor implements Encryptor {
    private EncryptUtil encryptUtil;
    private KeyProvider config;

    public Sm2Encryptor(Activity activity, KeyProvider config) {
        this.encryptUtil = new EncryptUtil(CommonUtils.unwrap(activity));
        this.config = config;
    }


    public KeyProvider getConfig() {
        return config;
    }

    @Override
    public String encrypt(Object object) {
        String encryptData = null;

        // Null input matches neither branch, so the method returns null.
        if (object instanceof String) {
            // getBytes uses the platform default charset.
            byte[] data = ((String) object).getBytes();
            encryptData = encryptUtil.getSM2EncryptBase64(data, config.getEncryptKey());
        } else if (object != null) {
            try {
                encryptData = new JsonSerializer().serialize(object);
            } catch (JsonException e) {
                e.printStackTrace();
            }
            encryptData = encryptUtil.getSM2EncryptBase64(encryptData.getBytes(),config.getEncryptKey());
        }

        return encryptData;
    }
}
