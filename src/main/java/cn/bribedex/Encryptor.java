package cn.bribedex;

/**
 * Turns any value into an encrypted string; Sm2Encryptor implements it.
 */
public interface Encryptor {
    String encrypt(Object data);
}
