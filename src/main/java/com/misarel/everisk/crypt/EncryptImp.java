package com.misarel.everisk.crypt;

/**
 * Encryption the loaded plugin may be given by the host (none by default).
 */
public interface EncryptImp {
}
