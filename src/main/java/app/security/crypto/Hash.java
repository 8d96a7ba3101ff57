/*
 * Hashes a string with MD5, SHA-1, SHA-256 or SHA-512, chosen by one of the HASH_ constants, and
 * returns the digest as Base64 text. algorithmCode turns the exact, case-sensitive name into a
 * code, and hash switches on that code to pick the JCA digest name.
 */
package app.security.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Hash {
    public static final String HASH_MD5 = "MD5";
    public static final String HASH_SHA1 = "SHA1";
    public static final String HASH_SHA256 = "SHA256";
    public static final String HASH_SHA512 = "SHA512";

    /**
     * Returns 1, 256, 512 or 5, and 0 for any other name, e.g. "SHA-256" gives 0.
     */
    public static int algorithmCode(String name) {
        return name.equals(HASH_SHA1) ? 1 : (
                name.equals(HASH_SHA256) ? 256 : (
                        name.equals(HASH_SHA512) ? 512 : (name.equals(HASH_MD5) ? 5 : 0 )));
    }

    public static String hash(String data, String alg)
            throws NoSuchAlgorithmException {
        MessageDigest digest = null;
        switch (algorithmCode(alg)) {
            case 1:
                digest = MessageDigest.getInstance("SHA");
                break;
            case 5:
                digest = MessageDigest.getInstance("MD5");
                break;
            case 256:
                digest = MessageDigest.getInstance("SHA-256");
                break;
            case 512:
                digest = MessageDigest.getInstance("SHA-512");
                break;
            default:
        }
        // Code 0 leaves digest null, which is reported as NoSuchAlgorithmException.
        if (digest == null) {
            throw new NoSuchAlgorithmException("不支持的Hash算法");
        }

        // The string is turned into bytes with the platform default charset.
        byte[] result = digest.digest(data.getBytes());

        return Base64.encode(result);
    }
}
