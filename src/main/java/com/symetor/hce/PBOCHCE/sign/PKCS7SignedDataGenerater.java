package com.symetor.hce.PBOCHCE.sign;

import java.io.IOException;
import java.math.BigInteger;
import java.security.cert.CertificateEncodingException;

/**
 * 由已算好的签名值生成PKCS#7 SignedData (DER); 原文存在时带原文(attached)
 */
public class PKCS7SignedDataGenerater {

	private static final String OID_DATA = "1.2.840.113549.1.7.1";
	private static final String OID_SIGNED_DATA = "1.2.840.113549.1.7.2";

	private final PKCS7SignedData p7sd;

	public PKCS7SignedDataGenerater(PKCS7SignedData p7sd) {
		this.p7sd = p7sd;
	}

	public byte[] generatePKCS7SignedData() throws CertificateEncodingException, IOException {
		// INTEGER 1 serves as both the SignedData version and the SignerInfo version.
		byte[] version = DERUtil.generateDERCode(0x2, new byte[] { 0x1 });
		byte[] digestAlg = algorithm(p7sd.getDigestAlgOid());

		// contentInfo: data, with the content when there is one
		byte[] contentInfo = oid(OID_DATA);
		// With content the result is attached; without it, contentInfo carries only the data OID.
		if (p7sd.getContent() != null) {
			contentInfo = DERUtil.connect(contentInfo,
					DERUtil.generateDERCode(0xA0, DERUtil.generateDERCode(0x4, p7sd.getContent())));
		}
		contentInfo = DERUtil.generateDERCode(0x30, contentInfo);

		byte[] certs = null;
		for (java.security.cert.Certificate c : p7sd.getCerts()) {
			// Each certificate's DER is concatenated into the implicit [0] set below; with no
			// certificates, that field is left out.
			certs = DERUtil.connect(certs, c.getEncoded());
		}

		// signerInfo: version, issuerAndSerialNumber, digestAlgorithm, digestEncryptionAlgorithm,
		// encryptedDigest
		byte[] issuerAndSN = DERUtil.connect(p7sd.getSignCertIssuerSubjectDer(),
				DERUtil.generateDERCode(0x2, (p7sd.getSignCertSN() == null ? BigInteger.ZERO : p7sd.getSignCertSN()).toByteArray()));
		// A null serial number is encoded as 0; the issuer bytes must already be a DER Name.
		byte[] signerInfo = DERUtil.connect(version, DERUtil.generateDERCode(0x30, issuerAndSN));
		signerInfo = DERUtil.connect(signerInfo, digestAlg);
		signerInfo = DERUtil.connect(signerInfo, algorithm(p7sd.getDigestEncryptionAlgOid()));
		// The signature comes in already computed; nothing is signed here.
		signerInfo = DERUtil.connect(signerInfo, DERUtil.generateDERCode(0x4, p7sd.getSignature()));
		signerInfo = DERUtil.generateDERCode(0x30, signerInfo);

		// The digestAlgorithms SET holds only the one digest algorithm.
		byte[] signedData = DERUtil.connect(version, DERUtil.generateDERCode(0x31, digestAlg));
		signedData = DERUtil.connect(signedData, contentInfo);
		if (certs != null) {
			signedData = DERUtil.connect(signedData, DERUtil.generateDERCode(0xA0, certs));
		}
		signedData = DERUtil.connect(signedData, DERUtil.generateDERCode(0x31, signerInfo));
		signedData = DERUtil.generateDERCode(0x30, signedData);

		// Outer ContentInfo: the signedData OID, then the SignedData under explicit [0].
		byte[] p7 = DERUtil.connect(oid(OID_SIGNED_DATA), DERUtil.generateDERCode(0xA0, signedData));
		return DERUtil.generateDERCode(0x30, p7);
	}

	private static byte[] oid(String oid) {
		return DERUtil.generateDERCode(0x6, DERUtil.oid2ASN1(oid));
	}

	private static byte[] algorithm(String oid) {
		return DERUtil.generateDERCode(0x30, DERUtil.connect(oid(oid), DERUtil.DERNULL));
	}
}
