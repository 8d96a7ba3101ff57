package com.symetor.hce.PBOCHCE.util;

import static org.junit.Assert.fail;

import com.symetor.hce.PBOCHCE.trade.CardException;

import org.junit.Test;

import javax.crypto.Cipher;

/** The HCE session's DES chaining, which the application cryptogram MAC is made with. */
public class SessionTest {

    @Test
    public void cipherThatCannotEncryptGivesAnErrorNotThePlainBlock() throws Exception {
        Session session = new Session();
        session.storage_buffer = new byte[19]; // as initcipher leaves it
        Cipher notInitialised = Cipher.getInstance("DESede/CBC/NoPadding");
        try {
            session.update(notInitialised, new byte[] {1, 2, 3, 4, 5, 6, 7, 8}, (short) 0, (short) 8);
            fail("the block was passed on as if encrypted");
        } catch (CardException expected) {
        }
    }
}
