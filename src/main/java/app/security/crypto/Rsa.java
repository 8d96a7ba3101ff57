/*
 * Wraps the JCA for 2048-bit RSA: key-pair generation, a self-signed X.509 certificate, loading
 * keys and certificates from Base64 text, SHA-256 signatures, and PKCS#1 encryption of data of any
 * length. Every text form passes through Base64, so strings from sign or
 * createSelfSignedCertificate feed directly into verify or parseCertificate. encrypt and decrypt
 * cut data into blocks whose sizes come from KEY_SIZE, not from the key passed in, so the two pair
 * block for block when the key is 2048 bits.
 */
package app.security.crypto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

import app.security.crypto.cert.CertificateGenerator;

public class Rsa {
    public static final String ALGORITHM = "RSA";
    public static final String SIGNATURE_ALGORITHM = "SHA256WithRSA";
    public static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    public static final String X509 = "X.509";
    public static final int KEY_SIZE = 2048;

    public static KeyPair generateKeyPair() throws NoSuchAlgorithmException {
        KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(ALGORITHM);
        keyPairGen.initialize(KEY_SIZE);
        return keyPairGen.genKeyPair();
    }

    /**
     * Builds the certificate from the signature algorithm, the subject parsed as an X.500
     * distinguished name, the pair's public key, a null fourth argument and the private key. It
     * then Base64-encodes the bytes that generateEncoded returns.
     */
    public static String createSelfSignedCertificate(String subject, KeyPair keyPair)
            throws NoSuchAlgorithmException, InvalidKeyException, SignatureException, NoSuchProviderException {
        CertificateGenerator generator = new CertificateGenerator(
                SIGNATURE_ALGORITHM, new X500Principal(subject),
                keyPair.getPublic(), null,
                keyPair.getPrivate());

        return Base64.encode(generator.generateEncoded());
    }

    /**
     * Expects Base64 of an X.509 SubjectPublicKeyInfo encoding. Base64.decode returns null for
     * malformed text, and that result is passed on to the key spec unchecked.
     */
    public static PublicKey parsePublicKey(final String publicKeyBase64)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] keyBytes = Base64.decode(publicKeyBase64);

        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        return keyFactory.generatePublic(x509KeySpec);
    }

    /**
     * Expects Base64 of a PKCS#8-encoded private key; the decode result is likewise passed on
     * unchecked.
     */
    public static PrivateKey parsePrivateKey(final String privateKeyBase64)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] keyBytes = Base64.decode(privateKeyBase64);

        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        return keyFactory.generatePrivate(pkcs8KeySpec);
    }

    public static String sign(final byte[] data, final PrivateKey sender)
            throws NoSuchAlgorithmException, InvalidKeyException, SignatureException {
        Signature sign = Signature.getInstance(SIGNATURE_ALGORITHM);
        sign.initSign(sender);
        sign.update(data);
        return Base64.encode(sign.sign());
    }

    /**
     * Unlike the key parsers, checks the decode result and turns malformed Base64 into a
     * SignatureException; a signature that does not match gives false.
     */
    public static boolean verify(final byte[] data, final PublicKey verifier, final String signatureBase64)
            throws NoSuchAlgorithmException, InvalidKeyException, SignatureException {
        byte[] sign = Base64.decode(signatureBase64);
        if (sign == null) {
            throw new SignatureException("无法解析签名数据");
        }
        Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
        signature.initVerify(verifier);
        signature.update(data);
        return signature.verify(sign);
    }

    public static byte[] encrypt(final byte[] data, final PublicKey key)
            throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException,
            IllegalBlockSizeException, IOException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);

        byte[] encryptedData;
        // PKCS#1 padding takes 11 bytes of each block
        int maxEncryptBlock = KEY_SIZE / 8 - 11;
        // With KEY_SIZE 2048, each block holds 256 - 11 = 245 plaintext bytes, and input up to
        // that size is a single doFinal call.
        if (data.length <= maxEncryptBlock) {
            encryptedData = cipher.doFinal(data);
        } else {
            // Trace 500 bytes: the ranges are 0-245, 245-490 and 490-500, each becoming a 256-byte
            // block, so 768 bytes come out. tail is clamped so the last range stops at the end of
            // the data.
            int segment = maxEncryptBlock;
            int tail = segment;
            int index = 0;

            ByteArrayOutputStream ous = new ByteArrayOutputStream();
            while (index < data.length) {
                byte[] part = Arrays.copyOfRange(data, index, tail);
                // doFinal resets the cipher to its initialized state, so the same instance
                // encrypts every block.
                byte[] enPart = cipher.doFinal(part);
                ous.write(enPart);

                index += segment;
                tail += segment;
                if (tail > data.length) {
                    tail = data.length;
                }
            }
            encryptedData = ous.toByteArray();
        }
        return encryptedData;
    }

    public static byte[] decrypt(final byte[] encryptedData, final PrivateKey key)
            throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException,
            IllegalBlockSizeException, IOException {

        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key);

        byte[] data;
        // Each ciphertext block is 256 bytes, so input is cut into 256-byte pieces; 768 bytes
        // gives three pieces whose outputs join back into the plaintext.
        int maxDecryptBlock = KEY_SIZE / 8;
        if (encryptedData.length <= maxDecryptBlock) {
            data = cipher.doFinal(encryptedData);
        } else {
            int segment = maxDecryptBlock;
            int tail = segment;
            int index = 0;

            ByteArrayOutputStream ous = new ByteArrayOutputStream();
            while (index < encryptedData.length) {
                byte[] part = Arrays.copyOfRange(encryptedData, index, tail);
                byte[] enPart = cipher.doFinal(part);
                ous.write(enPart);

                index += segment;
                tail += segment;
                if (tail > encryptedData.length) {
                    tail = encryptedData.length;
                }
            }

            data = ous.toByteArray();
        }

        return data;
    }

    /**
     * Expects Base64 of an encoded certificate, such as the output of createSelfSignedCertificate.
     */
    public static Certificate parseCertificate(String cert) throws CertificateException {
        byte[] bytes = Base64.decode(cert);
        CertificateFactory certificateFactory = CertificateFactory.getInstance(X509);
        return certificateFactory.generateCertificate(new ByteArrayInputStream(bytes));
    }

}
