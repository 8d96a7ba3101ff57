package com.zenvora.ccbft.es.sm2;

import java.security.SecureRandom;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.ParametersWithID;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.PlainDSAEncoding;
import org.bouncycastle.crypto.signers.SM2Signer;

import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import com.zenvora.ccbft.es.utils.ArrayUtil;

/**
 * SM2加解密与签名验签（由BouncyCastle完成运算）。
 */
public class SM2Helper {

	public static byte[] encrypt(byte[] plain, ECPublicKeyParameters publicKey, SM2Engine.Mode mode) throws Exception {
		SM2Engine engine = new SM2Engine(mode);
		engine.init(true, new ParametersWithRandom(publicKey, new SecureRandom()));
		return engine.processBlock(plain, 0, plain.length);
	}

	public static byte[] decrypt(byte[] cipher, ECPrivateKeyParameters privateKey, SM2Engine.Mode mode) throws Exception {
		SM2Engine engine = new SM2Engine(mode);
		engine.init(false, privateKey);
		return engine.processBlock(cipher, 0, cipher.length);
	}

	/** userId为null时使用默认userId */
	public static SM2SignResult sign(byte[] plain, ECPrivateKeyParameters privateKey, byte[] userId) throws Exception {
		SM2Signer signer = new SM2Signer(PlainDSAEncoding.INSTANCE);
		CipherParameters params = new ParametersWithRandom(privateKey, new SecureRandom());
		if (userId != null) {
			params = new ParametersWithID(params, userId);
		}
		signer.init(true, params);
		signer.update(plain, 0, plain.length);
		byte[] rs = signer.generateSignature();
		return new SM2SignResult(ArrayUtil.SubArray(rs, 0, 32), ArrayUtil.SubArray(rs, 32, 32));
	}

	public static boolean verifySign(byte[] plain, SM2SignResult signResult, ECPublicKeyParameters publicKey, byte[] userId) throws Exception {
		SM2Signer signer = new SM2Signer(PlainDSAEncoding.INSTANCE);
		CipherParameters params = publicKey;
		if (userId != null) {
			params = new ParametersWithID(params, userId);
		}
		signer.init(false, params);
		signer.update(plain, 0, plain.length);
		return signer.verifySignature(signResult.mergeRS());
	}
}
