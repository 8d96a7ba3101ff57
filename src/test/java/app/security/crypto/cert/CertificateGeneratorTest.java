package app.security.crypto.cert;

import app.security.crypto.Base64;
import app.security.crypto.Rsa;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.security.KeyPair;
import java.security.SignatureException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** A self-signed certificate from Rsa.createSelfSignedCertificate (the generator's caller). */
@RunWith(RobolectricTestRunner.class)
public class CertificateGeneratorTest {

    @Test
    public void generatedCertificateVerifiesWithItsKeyAndATamperedOneDoesNot() throws Exception {
        KeyPair keyPair = Rsa.generateKeyPair();
        byte[] der = Base64.decode(Rsa.createSelfSignedCertificate("CN=test, O=sdga", keyPair));

        X509Certificate cert = parse(der);
        // verify throws on a bad signature, and checkValidity throws if now lies outside the
        // validity period.
        cert.verify(keyPair.getPublic());
        cert.checkValidity();
        // Self-signed, so the subject and issuer names are equal.
        assertEquals(cert.getSubjectX500Principal(), cert.getIssuerX500Principal());
        assertEquals(keyPair.getPublic(), cert.getPublicKey());

        // one bit of the subject's name changed: the signature no longer covers what is signed
        String s = new String(der, "ISO-8859-1");
        // ISO-8859-1 maps one byte to one char, so the string index is also the byte offset in
        // der.
        int at = s.indexOf("sdga");
        // Flipping one low bit keeps the DER parseable, so the failure has to come from the
        // signature rather than from parsing.
        der[at] ^= 1;
        try {
            parse(der).verify(keyPair.getPublic());
            fail("tampered certificate verified");
        } catch (SignatureException expected) {
        }
    }

    private static X509Certificate parse(byte[] der) throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
    }
}
