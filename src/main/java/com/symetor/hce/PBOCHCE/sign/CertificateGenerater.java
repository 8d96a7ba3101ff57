package com.symetor.hce.PBOCHCE.sign;

import java.io.IOException;

/**
 * @证书生成器 主要用来生成证书derCode
 */
public class CertificateGenerater extends DERObjectGenerater {

	/**
	 * The byte[] fields keep each DER part from the last generateTBSCertificate run.
	 * generateCertificate and the getters read them from there.
	 */
	private Certificate para;
	
	private byte[] version;
	private byte[] serialNumber;
	private byte[] signatureAlg;
	private byte[] issuer;
	private byte[] validity;
	private byte[] subject;
	private byte[] publicKeyInfo;
	private byte[] extensions;
	private byte[] signature;
	private byte[] tbs;

	public CertificateGenerater(Certificate crlCert) {
		this.para = crlCert;
	}

	/**
	 * 根据输入的para值生成的的tbsCertificate
	 * 
	 * @return
	 * @throws IOException
	 */
	public byte[] generateTBSCertificate() throws IOException {
		this.tbs = new byte[0];
		// version
		this.version = DERUtil.generateDERCode(0x2, new byte[]{0x2});
		// Wrap INTEGER 2 (X.509 v3) in the explicit context tag [0], which is the form the version
		// field takes.
		this.version = DERUtil.generateDERCode(0xa0, this.version);
		this.tbs = DERUtil.connect(this.tbs, this.version);
		
		// serial number
		this.serialNumber = this.para.getSerailNumber().toByteArray();
		this.serialNumber = DERUtil.generateDERCode(0x2, this.serialNumber);
		this.tbs = DERUtil.connect(this.tbs, this.serialNumber);
		
		// algorithm identifier
		this.signatureAlg = this.generateAlgorithmIdentifier(this.para.getSignatureAlgOid());
		this.tbs = DERUtil.connect(this.tbs, this.signatureAlg);
		
		// issuer
		this.issuer = this.generateDN(this.para.getIssuer());
		this.tbs = DERUtil.connect(this.tbs, this.issuer);
				
		// validity
		this.validity = this.generateValidity();
		this.tbs = DERUtil.connect(this.tbs, this.validity);
		
		// subject
		this.subject = this.generateDN(this.para.getSubject());
		this.tbs = DERUtil.connect(this.tbs, this.subject);
		
		// public key
		this.publicKeyInfo = this.generatePublickeyInfo();
		this.tbs = DERUtil.connect(this.tbs, this.publicKeyInfo);
		
		// extensions
		if((this.para.getExtensions() != null) && (this.para.getExtensions().size() > 0)){
			this.extensions = this.generateExtensions(this.para.getExtensions());
			this.tbs = DERUtil.connect(this.tbs, this.extensions);
		}		
		
		this.tbs = DERUtil.generateDERCode(0x30, this.tbs);
		return this.tbs;
	}
	
	/**
	 * Needs generateTBSCertificate and setSignature called first. signatureAlg holds the same
	 * bytes placed inside the TBS, so the inner and outer algorithm identifiers match as X.509
	 * requires.
	 */
	public byte[] generateCertificate(){
		byte[] cert = this.tbs;
		cert = DERUtil.connect(cert, this.signatureAlg);
		cert = DERUtil.connect(cert, this.signature);
		return DERUtil.generateDERCode(0x30, cert);
	}
	

	/**
	 * @return 返回 para
	 */
	public Certificate getPara() {
		return para;
	}

	/**
	 * @param para
	 *    要设置的 para
	 */
	public void setPara(Certificate para) {
		this.para = para;
	}

	/**
	 * @return 返回 version
	 */
	public byte[] getVersion() {
		return version;
	}

	/**
	 * @param version
	 *    要设置的 version
	 */
	public void setVersion(byte[] version) {
		this.version = version;
	}

	/**
	 * @return 返回 serialNumber
	 */
	public byte[] getSerialNumber() {
		return serialNumber;
	}

	/**
	 * @param serialNumber
	 *    要设置的 serialNumber
	 */
	public void setSerialNumber(byte[] serialNumber) {
		this.serialNumber = serialNumber;
	}

	/**
	 * @return 返回 signatureAlg
	 */
	public byte[] getSignatureAlg() {
		return signatureAlg;
	}

	/**
	 * @param signatureAlg
	 *    要设置的 signatureAlg
	 */
	public void setSignatureAlg(byte[] signatureAlg) {
		this.signatureAlg = signatureAlg;
	}

	/**
	 * @return 返回 issuer
	 */
	public byte[] getIssuer() {
		return issuer;
	}

	/**
	 * @param issuer
	 *    要设置的 issuer
	 */
	public void setIssuer(byte[] issuer) {
		this.issuer = issuer;
	}

	/**
	 * @return 返回 validity
	 */
	public byte[] getValidity() {
		return validity;
	}

	/**
	 * @param validity
	 *    要设置的 validity
	 */
	public void setValidity(byte[] validity) {
		this.validity = validity;
	}

	/**
	 * @return 返回 subject
	 */
	public byte[] getSubject() {
		return subject;
	}

	/**
	 * @param subject
	 *    要设置的 subject
	 */
	public void setSubject(byte[] subject) {
		this.subject = subject;
	}

	/**
	 * @return 返回 publicKeyInfo
	 */
	public byte[] getPublicKeyInfo() {
		return publicKeyInfo;
	}

	/**
	 * @param publicKeyInfo
	 *    要设置的 publicKeyInfo
	 */
	public void setPublicKeyInfo(byte[] publicKeyInfo) {
		this.publicKeyInfo = publicKeyInfo;
	}

	/**
	 * @return 返回 extensions
	 */
	public byte[] getExtensions() {
		return extensions;
	}

	/**
	 * @param extensions
	 *    要设置的 extensions
	 */
	public void setExtensions(byte[] extensions) {
		this.extensions = extensions;
	}

	/**
	 * @return 返回 signature
	 */
	public byte[] getSignature() {
		return signature;
	}

	/**
	 * @param signature
	 *    要设置的 signature
	 */
	public void setSignature(byte[] signature) {
		// Prefix the BIT STRING unused-bits count, which is zero for a whole-byte signature.
		byte[] tmp = new byte[signature.length + 1]; // first byte tag is 0x00
		System.arraycopy(signature, 0, tmp, 1, signature.length);
		this.signature = DERUtil.generateDERCode(0x3, tmp);
	}

	/**
	 * @return 返回 tbs
	 */
	public byte[] getTBSCert() {
		return tbs;
	}

	/**
	 * @param tbs
	 *    要设置的 tbs
	 */
	public void setTBSCert(byte[] tbs) {
		this.tbs = tbs;
	}

	/*
	 * private methods
	 */
	private byte[] generateValidity() {
		// Validity is SEQUENCE { notBefore, notAfter }, in that order.
		byte[] notBeforebs = DERUtil.date2ASN1(this.para.getNotBefore());
		byte[] notAfterbs = DERUtil.date2ASN1(this.para.getNotAfter());
		byte[] all = DERUtil.connect(notBeforebs, notAfterbs);
		return DERUtil.generateDERCode(0x30, all);
	}
	
	/**
	 * Builds SubjectPublicKeyInfo: SEQUENCE { SEQUENCE { key algorithm OID, parameter }, BIT
	 * STRING key }.
	 */
	private byte[] generatePublickeyInfo(){
		// algorithm oid
		byte[] oid = DERUtil.oid2ASN1(this.para.getSubjectKeyInfo().getKeyAlgOid());
		oid = DERUtil.generateDERCode(0x6, oid);
		
		// key parameter
		byte[] keyLength = DERUtil.DERNULL;
		if(this.para.getSubjectKeyInfo().getKeyLength() > 0){
			keyLength = DERUtil.generateDERCode(0x2, new byte[]{(byte)this.para.getSubjectKeyInfo().getKeyLength()});
		}
		
		byte[] keyh = DERUtil.connect(oid, keyLength);
		keyh = DERUtil.generateDERCode(0x30, keyh);
		
		// public key
		byte[] key = DERUtil.generateDERCode(0x3, this.para.getSubjectKeyInfo().getKey());
		key = DERUtil.connect(keyh, key);
		
		return DERUtil.generateDERCode(0x30, key);
	}


}
