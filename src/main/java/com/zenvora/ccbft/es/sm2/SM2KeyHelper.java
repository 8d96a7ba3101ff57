package com.zenvora.ccbft.es.sm2;

import java.math.BigInteger;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.params.ECDomainParameters;

import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;

/**
 * 由原始字节构建sm2p256v1曲线上的公私钥参数。
 */
public class SM2KeyHelper {

	private static final X9ECParameters CURVE = GMNamedCurves.getByName("sm2p256v1");
	static final ECDomainParameters DOMAIN = new ECDomainParameters(CURVE.getCurve(), CURVE.getG(), CURVE.getN(), CURVE.getH());

	public static ECPublicKeyParameters buildECPublicKeyParameters(byte[] x, byte[] y) {
		return new ECPublicKeyParameters(CURVE.getCurve().createPoint(new BigInteger(1, x), new BigInteger(1, y)), DOMAIN);
	}

	public static ECPrivateKeyParameters buildECPrivateKeyParameters(byte[] privateKey) {
		return new ECPrivateKeyParameters(new BigInteger(1, privateKey), DOMAIN);
	}
}
