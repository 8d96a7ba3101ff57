/*
 * Computes an HMAC over raw bytes with a key and returns the tag as Base64 text. algorithmCode
 * maps one of the exact HMAC_ names to a code, and hmac picks the matching JCA name for the key
 * spec. The Mac is then created from that same name, so key and engine agree.
 */
package app.security.crypto;

import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class Hmac {
    public static final String HMAC_MD5 = "HMACMD5";
    public static final String HMAC_SHA1 = "HMACSHA1";
    public static final String HMAC_SHA256 = "HMACSHA256";
    public static final String HMAC_SHA512 = "HMACSHA512";

    /**
     * Case-sensitive; any other name, including the JCA spelling "HmacSHA256", gives 0.
     */
    public static int algorithmCode(String name) {
        return name.equals(HMAC_MD5) ? 5 : (
                name.equals(HMAC_SHA1) ? 1 : (
                        name.equals(HMAC_SHA256) ? 256 : (
                                name.equals(HMAC_SHA512) ? 512 : 0)));
    }

    public static String hmac(byte[] key, byte[] data, String algorithm)
            throws NoSuchAlgorithmException, InvalidKeyException {
        SecretKey keySpec = null;
        switch (algorithmCode(algorithm)) {
            case 1:
                keySpec = new SecretKeySpec(key, "HmacSHA1");
                break;
            case 5:
                keySpec = new SecretKeySpec(key, "HmacMD5");
                break;
            case 256:
                keySpec = new SecretKeySpec(key, "HmacSHA256");
                break;
            case 512:
                keySpec = new SecretKeySpec(key, "HmacSHA512");
                break;
            default:
                break;
        }
        // Unknown names end here with the unchecked InvalidParameterException, not
        // NoSuchAlgorithmException.
        if (keySpec == null) {
            throw new InvalidParameterException("不支持的Hmac算法");
        }

        // getAlgorithm returns the name given to the SecretKeySpec above.
        Mac mac = Mac.getInstance(keySpec.getAlgorithm());
        mac.init(keySpec);
        byte[] result = mac.doFinal(data);

        return Base64.encode(result);
    }
}
