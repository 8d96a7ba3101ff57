package com.symetor.hce.PBOCHCE.sign;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.symetor.hce.PBOCHCE.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.security.cert.CertPath;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/** The PKCS#7 signature the TSM requests carry: what P7Sign builds, the parser and the JDK read back. */
@RunWith(RobolectricTestRunner.class)
public class P7SignTest {

    @Test
    public void signedDataParsesBackToItsSignerAndSignature() throws Exception {
        String p7Base64 = createP7Sign.P7Sign(RuntimeEnvironment.getApplication(), "<xml>request</xml>");
        byte[] p7 = Base64.decode(p7Base64);

        PKCS7SignedData parsed = PKCS7SignedDataParser.parse(p7, null);
        X509Certificate cert = (X509Certificate) parsed.getCerts()[0];
        assertEquals(1, parsed.getCerts().length);
        // 1.3.14.3.2.26 is SHA-1 and 1.2.840.113549.1.1.1 is rsaEncryption.
        assertEquals("1.3.14.3.2.26", parsed.getDigestAlgOid());
        assertEquals("1.2.840.113549.1.1.1", parsed.getDigestEncryptionAlgOid());
        // The signer is named by issuer and serial number, and both must match the single embedded
        // certificate.
        assertEquals(cert.getSerialNumber(), parsed.getSignCertSN());
        assertArrayEquals(cert.getIssuerX500Principal().getEncoded(), parsed.getSignCertIssuerSubjectDer());
        // A 1024-bit RSA key gives a 1024 / 8 = 128-byte signature.
        assertEquals(128, parsed.getSignature().length); // RSA-1024 PKCS#1 signature

        // A standard reader takes it too.
        CertPath path = CertificateFactory.getInstance("X.509").generateCertPath(new ByteArrayInputStream(p7), "PKCS7");
        assertEquals(cert, path.getCertificates().get(0));
    }
}
