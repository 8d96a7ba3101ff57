package com.symetor.hce.PBOCHCE.sign;

import java.io.IOException;
import java.util.ArrayList;

import org.bouncycastle.asn1.x500.X500Name;

/**
 * 证书、CRL生成器共用的DER编码
 */
public class DERObjectGenerater {

	/**
	 * AlgorithmIdentifier ::= SEQUENCE { algorithm OID, parameters NULL }
	 */
	protected byte[] generateAlgorithmIdentifier(String oid) {
		byte[] o = DERUtil.generateDERCode(0x6, DERUtil.oid2ASN1(oid));
		// Parameters are always an explicit NULL. For "1.2.3" the result is 30 06 06 02 2A 03 05
		// 00.
		return DERUtil.generateDERCode(0x30, DERUtil.connect(o, DERUtil.DERNULL));
	}

	/**
	 * 字符串形式的DN (如 "CN=a,O=b") 编码为Name
	 */
	protected byte[] generateDN(String dn) throws IOException {
		// Attribute types and string encodings are chosen by Bouncy Castle's X500Name.
		return new X500Name(dn).getEncoded("DER");
	}

	/**
	 * Extensions ::= SEQUENCE OF Extension
	 */
	protected byte[] generateExtensions(ArrayList extensions) {
		byte[] all = null;
		for (Object o : extensions) {
			Extension ext = (Extension) o;
			byte[] e = DERUtil.generateDERCode(0x6, DERUtil.oid2ASN1(ext.getOid()));
			// BOOLEAN TRUE only when critical; false is left out, as DER omits default values.
			if (ext.isCritical()) {
				e = DERUtil.connect(e, DERUtil.generateDERCode(0x1, new byte[] { (byte) 0xFF }));
			}
			e = DERUtil.connect(e, DERUtil.generateDERCode(0x4, ext.getValue()));
			all = DERUtil.connect(all, DERUtil.generateDERCode(0x30, e));
		}
		// An empty list still yields an empty SEQUENCE, 30 00; a null list throws.
		return DERUtil.generateDERCode(0x30, all);
	}
}
