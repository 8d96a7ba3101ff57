package com.symetor.crypto.tp.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.symetor.cloudauthentication.controller.CloudAuthenticationBaseController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The security library encrypts and decrypts through BouncyCastle, while its licence check and the
 * cloud-authentication authorisation both refuse.
 */
@RunWith(RobolectricTestRunner.class)
public class ESafeLibTest {

    @Test
    public void roundTripsAndKeepsLicenceChecks() {
        eSafeLib lib = new eSafeLib(RuntimeEnvironment.getApplication(), "test-key");
        String cipher = lib.tranEncrypt("报文 body");
        assertNotEquals("报文 body", cipher);
        assertEquals("报文 body", lib.tranDecrypt(cipher));
        assertEquals("local", lib.localDecrypt(lib.localEncrypt("local")));
        assertEquals("syy", lib.syyDecrypt(lib.syyEncrypt("syy")));
        String des = lib.get3DesEncryptString("3des");
        // The key and the IV are read back from the same instance, so decryption uses the pair
        // that encrypted.
        assertEquals("3des", lib.get3DesDecrypt(des, lib.get3DesKey(), lib.get3Desivs()));

        // The licence check refuses even though a key was given.
        assertFalse(lib.verify());
        CloudAuthenticationBaseController.initApplication(RuntimeEnvironment.getApplication());
        assertEquals(CloudAuthenticationBaseController.UNAUTHORIZED, CloudAuthenticationBaseController.chechAuthorization());
    }
}
