package com.symetor.hce.PBOCHCE.sign;

/**
 * An object that has a DER encoding.
 */
public interface DERObject {
	/**
	 * The complete DER encoding of this object as a byte array.
	 */
	public byte[] getEncoded();
}
