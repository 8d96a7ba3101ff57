package com.symetor.hce.PBOCHCE.sign;

import java.io.IOException;
import java.security.cert.CertificateEncodingException;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.cms.IssuerAndSerialNumber;
import org.bouncycastle.asn1.cms.SignedData;
import org.bouncycastle.asn1.cms.SignerIdentifier;
import org.bouncycastle.asn1.cms.SignerInfo;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * 由已算好的签名值生成PKCS#7 SignedData (DER), 原文存在时带原文(attached)
 */
public class PKCS7SignedDataGenerater {

	private final PKCS7SignedData p7sd;

	public PKCS7SignedDataGenerater(PKCS7SignedData p7sd) {
		this.p7sd = p7sd;
	}

	public byte[] generatePKCS7SignedData() throws CertificateEncodingException, IOException {
		AlgorithmIdentifier digestAlg = new AlgorithmIdentifier(new ASN1ObjectIdentifier(p7sd.getDigestAlgOid()),
				DERNull.INSTANCE);
		AlgorithmIdentifier encAlg = new AlgorithmIdentifier(
				new ASN1ObjectIdentifier(p7sd.getDigestEncryptionAlgOid()), DERNull.INSTANCE);

		ContentInfo content = new ContentInfo(ContentInfo.data,
				p7sd.getContent() == null ? null : new DEROctetString(p7sd.getContent()));

		ASN1EncodableVector certs = new ASN1EncodableVector();
		for (java.security.cert.Certificate c : p7sd.getCerts()) {
			certs.add(org.bouncycastle.asn1.x509.Certificate.getInstance(c.getEncoded()));
		}

		IssuerAndSerialNumber issuerAndSN = new IssuerAndSerialNumber(
				X500Name.getInstance(p7sd.getSignCertIssuerSubjectDer()), p7sd.getSignCertSN());
		SignerInfo signerInfo = new SignerInfo(new SignerIdentifier(issuerAndSN), digestAlg,
				(org.bouncycastle.asn1.ASN1Set) null, encAlg, new DEROctetString(p7sd.getSignature()),
				(org.bouncycastle.asn1.ASN1Set) null);

		SignedData signedData = new SignedData(new DERSet(digestAlg), content,
				certs.size() == 0 ? null : new DERSet(certs), null, new DERSet(signerInfo));
		return new ContentInfo(ContentInfo.signedData, signedData).getEncoded("DER");
	}
}
