/*
 * Builds a DER-encoded certificate revocation list in two phases from a CRLParameters object.
 * generateTBSCRL encodes the version, signature algorithm, issuer name, this/next update times,
 * the revoked-entry list and optional extensions into one SEQUENCE, caching each piece in a field.
 * The raw signature over those bytes is then handed to setSignature, which wraps it as a BIT
 * STRING. generateCRL joins the cached TBS, algorithm identifier and signature into the outer
 * SEQUENCE, so it must run after both generateTBSCRL and setSignature.
 */
package com.symetor.hce.PBOCHCE.sign;

import java.io.IOException;
import java.util.ArrayList;

/**
 * @crl生成器，主要用来生成crl文件
 */
public class CRLGenerater extends DERObjectGenerater {

	/**
	 * Every value read by generateTBSCRL comes from here; replacing it with setPara leaves the
	 * cached encodings stale until generateTBSCRL runs again.
	 */
	private CRLParameters para;
	
	private byte[] tbs;
	private byte[] version;
	private byte[] signatureAlg;
	private byte[] issuer;
	private byte[] thisUpdate;
	private byte[] nextUpdate;
	private byte[] revokedCertificates;
	private byte[] crlExtensions;
	private byte[] signature;

	public CRLGenerater(CRLParameters crlCert) {
		this.para = crlCert;
	}

	/**
	 * 根据输入的para值生成的的证书crl
	 * 
	 * @return
	 */
	public byte[] generateCRL() {
		// The algorithm identifier bytes cached by generateTBSCRL are reused, so the same
		// identifier appears inside the TBS and again after it.
		byte[] cert = this.tbs;
		cert = DERUtil.connect(cert, this.signatureAlg);
		cert = DERUtil.connect(cert, this.signature);
		cert = DERUtil.generateDERCode(0x30, cert);
		return cert;
	}
	
	/**
	 * 生成tbsCrl
	 * @throws IOException 
	 */
	public byte[] generateTBSCRL() throws IOException {
		this.tbs = new byte[0];
		// The version is a bare INTEGER with content 0x01 (bytes 02 01 01), with no explicit
		// context tag around it.
		this.version = DERUtil.generateDERCode(0x2, new byte[]{0x1});
		this.tbs = DERUtil.connect(this.tbs, this.version);
		
		this.signatureAlg = this.generateAlgorithmIdentifier(this.para.getSignatureAlgOid());
		this.tbs = DERUtil.connect(this.tbs, this.signatureAlg);
		
		this.issuer = this.generateDN(this.para.getIssuer());
		this.tbs = DERUtil.connect(this.tbs, this.issuer);
		
		this.thisUpdate = DERUtil.date2ASN1(this.para.getThisUpdate());
		this.tbs = DERUtil.connect(this.tbs, this.thisUpdate);
		
		this.nextUpdate = DERUtil.date2ASN1(this.para.getNextUpdate());
		this.tbs = DERUtil.connect(this.tbs, this.nextUpdate);
		
		// This is always appended, even with no revoked entries, in which case it is the empty
		// SEQUENCE 30 00.
		this.revokedCertificates = this.generateRevokedCertificates();
		this.tbs = DERUtil.connect(this.tbs, this.revokedCertificates);
		
		// The extensions field is omitted entirely when the list is null or empty.
		if((this.para.getCrlExtensions() != null) && (this.para.getCrlExtensions().size() > 0)){
			this.crlExtensions = this.generateExtensions(this.para.getCrlExtensions());
			this.tbs = DERUtil.connect(this.tbs, this.crlExtensions);
		}		
		// The wrapped result is kept in tbs because generateCRL reads it from there.
		this.tbs = DERUtil.generateDERCode(0x30, this.tbs);
		return this.tbs;
	}
	
	/**
	 * Each entry becomes SEQUENCE { serial INTEGER, revocation time, optional extensions }; the
	 * entries are concatenated in list order and wrapped in one outer SEQUENCE.
	 */
	private byte[] generateRevokedCertificates(){
		byte[] bs = new byte[0];
		ArrayList certs = this.para.getRevokedCertificates();
		if((certs != null) && (certs.size() > 0)){
			int size = certs.size();
			for(int i = 0; i < size; i++){
				byte[] rcbs = new byte[0];
				RevokedCertificate rc = (RevokedCertificate)certs.get(i);
				// BigInteger.toByteArray gives minimal two's-complement bytes, so serial 128
				// becomes 00 80 and the INTEGER stays positive.
				byte[] sn = DERUtil.generateDERCode(0x2, rc.getRevokedSerialNumber().toByteArray());
				rcbs = DERUtil.connect(rcbs, sn);
				
				byte[] gentime = DERUtil.date2ASN1(rc.getRevokedTime());
				rcbs = DERUtil.connect(rcbs, gentime);
				if((rc.getExtensions() != null) && (rc.getExtensions().size() > 0)){					
					byte[] exts = this.generateExtensions(rc.getExtensions());
					rcbs = DERUtil.connect(rcbs, exts);
				}
				rcbs = DERUtil.generateDERCode(0x30, rcbs);
				bs = DERUtil.connect(bs, rcbs);
			}
		}
		// With a null or empty list, bs stays empty and the result is 30 00.
		return DERUtil.generateDERCode(0x30, bs);
	}
	
	public byte[] getSignature() {
		return this.signature;
	}

	public void setSignature(byte[] signature) {
		// The first BIT STRING content byte counts unused trailing bits; 0 means every bit is
		// used, so a 128-byte signature yields 129 content bytes.
		byte[] tmp = new byte[signature.length + 1]; // first byte tag is 0x00
		System.arraycopy(signature, 0, tmp, 1, signature.length);
		this.signature = DERUtil.generateDERCode(0x3, tmp);
	}

	public byte[] getVersion() {
		return version;
	}

	public void setVersion(byte[] version) {
		this.version = version;
	}

	public byte[] getSignatureAlg() {
		return signatureAlg;
	}

	public void setSignatureAlg(byte[] signatureAlg) {
		this.signatureAlg = signatureAlg;
	}

	public byte[] getIssuer() {
		return issuer;
	}

	public void setIssuer(byte[] issuer) {
		this.issuer = issuer;
	}

	public byte[] getThisUpdate() {
		return thisUpdate;
	}

	public void setThisUpdate(byte[] thisUpdate) {
		this.thisUpdate = thisUpdate;
	}

	public byte[] getNextUpdate() {
		return nextUpdate;
	}

	public void setNextUpdate(byte[] nextUpdate) {
		this.nextUpdate = nextUpdate;
	}

	public byte[] getRevokedCertificates() {
		return revokedCertificates;
	}

	public void setRevokedCertificates(byte[] revokedCertificates) {
		this.revokedCertificates = revokedCertificates;
	}

	public byte[] getCrlExtensions() {
		return crlExtensions;
	}

	public void setCrlExtensions(byte[] crlExtensions) {
		this.crlExtensions = crlExtensions;
	}

	public CRLParameters getPara() {
		return para;
	}

	public void setPara(CRLParameters para) {
		this.para = para;
	}

	public byte[] getTbs() {
		return tbs;
	}

	public void setTbs(byte[] tbs) {
		this.tbs = tbs;
	}	
	
	
}
