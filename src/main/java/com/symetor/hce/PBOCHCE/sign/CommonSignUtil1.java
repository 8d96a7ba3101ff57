/*
 * Signs a byte array with the first private-key entry found in a PKCS12 keystore file and returns
 * a Base64 PKCS#7 SignedData. Sign loads the store, takes that key and its certificate, and
 * computes a SHA1withRSA signature. It then fills a PKCS7SignedData with the digest and encryption
 * OIDs, issuer name, serial number, signature and certificate, and encodes it with
 * PKCS7SignedDataGenerater. AttachedSign and DetachedSign differ only in whether the plaintext is
 * embedded as content. Errors are not thrown; they come back as an eight-digit code followed by
 * the exception message.
 */
package com.symetor.hce.PBOCHCE.sign;

import com.symetor.hce.PBOCHCE.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

public class CommonSignUtil1 {

	/**
	 * This is a relative path, so it is resolved against the process working directory.
	 */
	private String CertFile = "91393761S.pfx";
	private String CertAlias = "1192E4F5-31F2-49ca-AF11-31A15BC82852";
	
	/**
	 * The file loaded in Sign must be in this keystore format, or load fails.
	 */
	private String keystoreType = "PKCS12";
	public static void main(String[] args) {
		CommonSignUtil1 cu = new CommonSignUtil1();
		// The bytes of the Base64 text itself are signed here; they are not decoded first.
		cu.DetachedSign("PHRzbT48cGVyc29uX3BheW1lbnRfZW52dHlwZT4xMTM8L3BlczNfgj3nFMvbIB16X3QxwkD2fKN+XPGjje1mcdThPAU+MNX9VSHjAyK8ELZFUDMjCXNiEHR7A8Rdrh6hpwGuYKJ+AJVwYlV5uF0rfVDssT9worA+XT7aFVWieEskBOI6pHQaBC50LrexTOnbWP13V7EkrjGhYZL+LXElZLFdQKWjJFEnADZlZHN6HlLoAbGdXHQ1ASPpSEtsCUElCSMaHPUuHG0nGLciAH99B9AahjMpEWS+UTLoodIxqzkDSiLkKTRgYWTzKAT6Z9KsxmFgsthTQqgvNAAprMNonjqXIsBKJsGMXzvluoRzXUh1VFHTRW72gjYbQGy9QOLFv2FrgJgjGB3lAR6uVFRilKPkenaqgou1xBRuOtjzrqKufoPvO1MCLMDvqJ5gHpOgRyHsPaGsRW5jmbEfenXfQ6KUYSFlyR9cQry0ufXvn6BenNIZi3SlG5L+VpZyFTW3JlSqHDG2DMc3N9DeUL6vVKzfGZXklRSsPH08kCGdaoNEsD9iITDaqCscKCNbs40+GP35tlYbz1LxvDYSJAO9tW4wpQnwow00qQOgpjTVr8ZulGSbMA1aVZgqUL81ijDdg03tV481ktCyGrl9txKpq02sFXInoVglURHiy90+OU56jfGvd87dMEPhvYdaUETru04+UUHoQB4xH82dPS2wCTW1DK60ttSii2IuAWO+FAToJCEkLBmpFQ3zSBpwnGJsJSGPaGWuDzeavREgoqUqLNurJO8kSTpnB9rqbd8emSV7yUV+GCIsM250krOVkBXcExQ6X5KdA588mhRMcGHiErfovWYey10Tj7DlDaK0A35sjBgqlsDzFPN+XKLjkDCvh0M+RDLJVIM+UAYnYCHqUKMoRANdCKPgDEQ1JyBvPqZcZFV7QXQcREfgUYJtMFUgHSXiNJ5ZKUfQMrcpgyShgUGnyP65J8OyxP6=".getBytes(),"<KEYSTORE_PASSWORD>");

	}

	public String AttachedSign(byte[] plaintxt,String keyStorePassword) {
		boolean attachedsign = true;
		return Sign(plaintxt, keyStorePassword,attachedsign);
	}
	public String DetachedSign(byte[] plaintxt,String keyStorePassword) {
		boolean attachedsign = false;
		return Sign(plaintxt, keyStorePassword,attachedsign);
	}

	/**
	 * Success and failure both return a String, so a caller can only tell them apart by content,
	 * such as the leading "1000" of the error codes.
	 */
	private String Sign(byte[] plaintxt,String keyStorePassword,boolean attachedsign) {
		String LastErrnum = "";
		try {
			KeyStore ks = KeyStore.getInstance(keystoreType);
			File f = new File(CertFile);
			FileInputStream fos = new FileInputStream(f);
			// The same password opens the store and, below, recovers the private key.
			ks.load(fos, keyStorePassword.toCharArray());
			PrivateKey pk = null;
			X509Certificate cert = null;
			Enumeration<String> aliases = ks.aliases();
			while (aliases.hasMoreElements()) {
				String alias = aliases.nextElement();
				// Only the first alias holding a key entry is used, in the keystore's enumeration
				// order; certificate-only entries are skipped.
				if (ks.isKeyEntry(alias)) {
					pk = (PrivateKey) ks.getKey(alias, keyStorePassword.toCharArray());
					cert = (X509Certificate) ks.getCertificate(alias);
					break;
				}
			}
			// The digest and RSA OIDs set on the PKCS#7 object below must match this algorithm.
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initSign(pk);
			signature.update(plaintxt);
			byte[] sign = signature.sign();
			
			PKCS7SignedData p7sdp = new PKCS7SignedData(); 
			p7sdp.setDigestAlgOid("1.3.14.3.2.26");//SHA-1
			p7sdp.setDigestEncryptionAlgOid("1.2.840.113549.1.1.1");//RSA
			// In detached mode the content is left unset, so a verifier has to supply the original
			// bytes separately.
			if (attachedsign) p7sdp.setContent(plaintxt);
			// The issuer name together with the serial number set next identifies the signer's
			// certificate inside the PKCS#7 structure.
			p7sdp.setSignCertIssuerSubjectDer(cert.getIssuerX500Principal().getEncoded());//签名者证书的“序列号” 和 颁发者”
			p7sdp.setSignCertSN(cert.getSerialNumber());
			p7sdp.setSignature(sign);
			p7sdp.setCerts(new java.security.cert.Certificate[]{cert});
			PKCS7SignedDataGenerater p7sdg = new PKCS7SignedDataGenerater(p7sdp);
			byte[] p7 = p7sdg.generatePKCS7SignedData();
			return new String(Base64.encode(p7)).toString();
		} catch (InvalidKeyException ex) {
			LastErrnum = "10001001";
			return LastErrnum + ex.getMessage();
		} catch (SignatureException ex) {
			LastErrnum = "10002001";
			return LastErrnum + ex.getMessage();
		} catch (KeyStoreException ex) {
			LastErrnum = "10003001";
			return LastErrnum + ex.getMessage();
		} catch (FileNotFoundException ex) {
			LastErrnum = "10004001";
			return LastErrnum + ex.getMessage();
		} catch (UnrecoverableKeyException ex) {
			LastErrnum = "10005001";
			return LastErrnum + ex.getMessage();
		} catch (NoSuchAlgorithmException ex) {
			LastErrnum = "10006001";
			return LastErrnum + ex.getMessage();
		} catch (CertificateException ex) {
			LastErrnum = "10007001";
			return LastErrnum + ex.getMessage();
		} catch (IOException ex) {
			LastErrnum = "10008001";
			return LastErrnum + ex.getMessage();
		} catch (Exception ex) {
			LastErrnum = "10009001";
			return LastErrnum + ex.getMessage();
		}
	}
}
