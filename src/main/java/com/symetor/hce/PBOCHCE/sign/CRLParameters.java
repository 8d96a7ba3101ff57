package com.symetor.hce.PBOCHCE.sign;

import java.util.ArrayList;
import java.util.Date;

/**
 * 生成CRL的参数
 */
public class CRLParameters {
	/**
	 * Dotted-decimal OID string, in the form DERUtil.oid2ASN1 takes.
	 */
	private String signatureAlgOid;
	private String issuer;
	private Date thisUpdate;
	private Date nextUpdate;
	/** RevokedCertificate */
	private ArrayList revokedCertificates;
	/** Extension */
	private ArrayList crlExtensions;

	public String getSignatureAlgOid() {
		return signatureAlgOid;
	}

	public void setSignatureAlgOid(String signatureAlgOid) {
		this.signatureAlgOid = signatureAlgOid;
	}

	public String getIssuer() {
		return issuer;
	}

	public void setIssuer(String issuer) {
		this.issuer = issuer;
	}

	public Date getThisUpdate() {
		return thisUpdate;
	}

	public void setThisUpdate(Date thisUpdate) {
		this.thisUpdate = thisUpdate;
	}

	public Date getNextUpdate() {
		return nextUpdate;
	}

	public void setNextUpdate(Date nextUpdate) {
		this.nextUpdate = nextUpdate;
	}

	/**
	 * Returns the stored list itself, not a copy; changes made through it reach these parameters.
	 */
	public ArrayList getRevokedCertificates() {
		return revokedCertificates;
	}

	public void setRevokedCertificates(ArrayList revokedCertificates) {
		this.revokedCertificates = revokedCertificates;
	}

	public ArrayList getCrlExtensions() {
		return crlExtensions;
	}

	public void setCrlExtensions(ArrayList crlExtensions) {
		this.crlExtensions = crlExtensions;
	}
}
