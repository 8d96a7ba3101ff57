package com.symetor.hce.PBOCHCE.sign;

import java.math.BigInteger;
import java.util.ArrayList;

/**
 * PKCS#7 SignedData的内容: 原文、摘要及签名算法、签名者证书的颁发者与序列号、签名值、证书
 */
public class PKCS7SignedData {
	private byte[] content;
	private String digestAlgOid;
	private String digestEncryptionAlgOid;
	/**
	 * DER of the signer certificate's issuer Name, placed as-is into issuerAndSerialNumber.
	 */
	private byte[] signCertIssuerSubjectDer;
	private BigInteger signCertSN;
	private byte[] signature;
	/**
	 * Never null: setCerts replaces it with a new list, and getCerts returns a copy as an array.
	 */
	private ArrayList<java.security.cert.Certificate> certs = new ArrayList<java.security.cert.Certificate>();

	public byte[] getContent() {
		return content;
	}

	public void setContent(byte[] content) {
		this.content = content;
	}

	public String getDigestAlgOid() {
		return digestAlgOid;
	}

	public void setDigestAlgOid(String digestAlgOid) {
		this.digestAlgOid = digestAlgOid;
	}

	public String getDigestEncryptionAlgOid() {
		return digestEncryptionAlgOid;
	}

	public void setDigestEncryptionAlgOid(String digestEncryptionAlgOid) {
		this.digestEncryptionAlgOid = digestEncryptionAlgOid;
	}

	public byte[] getSignCertIssuerSubjectDer() {
		return signCertIssuerSubjectDer;
	}

	public void setSignCertIssuerSubjectDer(byte[] signCertIssuerSubjectDer) {
		this.signCertIssuerSubjectDer = signCertIssuerSubjectDer;
	}

	public BigInteger getSignCertSN() {
		return signCertSN;
	}

	public void setSignCertSN(BigInteger signCertSN) {
		this.signCertSN = signCertSN;
	}

	public byte[] getSignature() {
		return signature;
	}

	public void setSignature(byte[] signature) {
		this.signature = signature;
	}

	public java.security.cert.Certificate[] getCerts() {
		return certs.toArray(new java.security.cert.Certificate[certs.size()]);
	}

	/**
	 * Null input gives an empty list, and null entries are skipped. addCert, by contrast, adds
	 * whatever it is given.
	 */
	public void setCerts(java.security.cert.Certificate[] certs) {
		this.certs = new ArrayList<java.security.cert.Certificate>();
		if (certs != null) {
			for (java.security.cert.Certificate c : certs) {
				if (c != null) {
					this.certs.add(c);
				}
			}
		}
	}

	public void addCert(java.security.cert.Certificate cert) {
		certs.add(cert);
	}
}
