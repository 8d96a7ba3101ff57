package com.symetor.hce.PBOCHCE.sign;

/**
 * 证书/CRL扩展项: OID、是否关键、扩展值(extnValue的内容)
 */
public class Extension {
	private String oid;
	private boolean critical;
	/**
	 * Content of extnValue; generateExtensions wraps it in the OCTET STRING, so pass it unwrapped.
	 */
	private byte[] value;

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public boolean isCritical() {
		return critical;
	}

	public void setCritical(boolean critical) {
		this.critical = critical;
	}

	public byte[] getValue() {
		return value;
	}

	public void setValue(byte[] value) {
		this.value = value;
	}
}
