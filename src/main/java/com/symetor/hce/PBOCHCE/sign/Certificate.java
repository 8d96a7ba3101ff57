package com.symetor.hce.PBOCHCE.sign;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;

/**
 * @证书，主要用来生成证书
 */
public class Certificate implements DERObject {

	/**
	 * Input fields for a certificate. Each setX clears certder, so getEncoded returns null rather
	 * than DER that no longer matches the fields.
	 */
	private String signatureAlgOid;
	private BigInteger serailNumber;
	private Date notBefore;
	private Date notAfter;
	private String subject;
	private String issuer;
	
	private PublicKey subjectKeyInfo;
	/**
	 * Starts as an empty list so addExtension works without a prior setExtensions.
	 */
	private ArrayList extensions = new ArrayList();
	
	private byte[] certder; //der格式证书
	
	public Certificate(){}
	
	/**
	 * Wraps already-encoded DER. The field values stay null and are not parsed from it.
	 */
	public Certificate(byte[] certder){
		this.certder = certder;
	}

	public byte[] getEncoded(){
		return certder;
	}
	
	/**
	 * @return 返回 sigantureAlgOid
	 */
	public String getSignatureAlgOid() {
		return signatureAlgOid;
	}

	/**
	 * @param signatureAlgOid
	 *    要设置的 signatureAlgOid
	 */
	public void setSignatureAlgOid(String signatureAlgOid) {
		this.signatureAlgOid = signatureAlgOid;
		this.certder = null;
	}

	/**
	 * @return 返回 serailNumber
	 */
	public BigInteger getSerailNumber() {
		return serailNumber;
	}

	/**
	 * @param serailNumber
	 *    要设置的 serailNumber
	 */
	public void setSerailNumber(BigInteger serailNumber) {
		this.serailNumber = serailNumber;
		this.certder = null;
	}

	/**
	 * @return 返回 notBefore
	 */
	public Date getNotBefore() {
		return notBefore;
	}

	/**
	 * @param notBefore
	 *    要设置的 notBefore
	 */
	public void setNotBefore(Date notBefore) {
		this.notBefore = notBefore;
		this.certder = null;
	}

	/**
	 * @return 返回 notAfter
	 */
	public Date getNotAfter() {
		return notAfter;
	}

	/**
	 * @param notAfter
	 *    要设置的 notAfter
	 */
	public void setNotAfter(Date notAfter) {
		this.notAfter = notAfter;
		this.certder = null;
	}

	/**
	 * @return 返回 subject
	 */
	public String getSubject() {
		return subject;
	}

	/**
	 * @param subject
	 *    要设置的 subject
	 */
	public void setSubject(String subject) {
		this.subject = subject;
		this.certder = null;
	}

	/**
	 * @return 返回 issuer
	 */
	public String getIssuer() {
		return issuer;
	}

	/**
	 * @param issuer
	 *    要设置的 issuer
	 */
	public void setIssuer(String issuer) {
		this.issuer = issuer;
		this.certder = null;
	}

	/**
	 * @return 返回 subjectKeyInfo
	 */
	public PublicKey getSubjectKeyInfo() {
		return subjectKeyInfo;
	}

	/**
	 * @param subjectKeyInfo
	 *    要设置的 subjectKeyInfo
	 */
	public void setSubjectKeyInfo(PublicKey subjectKeyInfo) {
		this.subjectKeyInfo = subjectKeyInfo;
		this.certder = null;
	}

	/**
	 * @return 返回 extensions
	 */
	public ArrayList getExtensions() {
		return extensions;
	}

	/**
	 * @param extensions
	 *    要设置的 extensions
	 */
	public void setExtensions(ArrayList extensions) {
		this.extensions = extensions;
		this.certder = null;
	}
	
	/**
	 * @param certificate
	 *    要加入的 extension
	 */
	public void addExtension(Extension certificate) {
		this.extensions.add(certificate);
	}

}
