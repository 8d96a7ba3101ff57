package com.zenvora.ccbft.es.sm3;

import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * SM3摘要与HMAC-SM3（由BouncyCastle完成运算），结果均为32字节。
 */
public class SMS3 {

	/**
	 * A fresh digest per call keeps no state between calls; the output is 32 bytes.
	 */
	public static byte[] merage_sm3(byte[] data) {
		SM3Digest digest = new SM3Digest();
		digest.update(data, 0, data.length);
		byte[] out = new byte[digest.getDigestSize()];
		digest.doFinal(out, 0);
		return out;
	}

	public static byte[] merage_sm3_hmac(byte[] data, byte[] key) {
		// The key may have any length; HMAC itself fits it to the digest's block size.
		HMac mac = new HMac(new SM3Digest());
		mac.init(new KeyParameter(key));
		mac.update(data, 0, data.length);
		byte[] out = new byte[mac.getMacSize()];
		mac.doFinal(out, 0);
		return out;
	}
}
