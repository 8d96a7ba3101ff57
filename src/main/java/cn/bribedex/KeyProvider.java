/*
 * Supplies the key material used for verification: an encryption key, a signing certificate and a
 * CA certificate, all as raw bytes.
 */
package cn.bribedex;

public interface KeyProvider {
    byte[] getEncryptKey();

    byte[] getSignCert();

    byte[] getCaCert();
}
