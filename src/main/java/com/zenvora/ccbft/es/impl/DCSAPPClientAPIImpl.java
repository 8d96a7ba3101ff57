/*
 * Implements a pbe-protected work-key scheme on the SMS3, SMS4 and SM2Crypto helpers. Negotiation
 * makes a random 32-byte work key and returns it as a Base64 keyCipher wrapped under a pbe-derived
 * key, plus an SM2 form for the given public key. The data calls unwrap keyCipher with the same
 * pbe, verify 8-byte check values, and mix a fresh 16-byte salt into each message key. Nothing is
 * stored between calls.
 */
package com.zenvora.ccbft.es.impl;

import com.zenvora.ccbft.es.entity.DCSSecException;
import com.zenvora.ccbft.es.entity.RetCipherKey;
import com.zenvora.ccbft.es.entity.RetValue;
import com.zenvora.ccbft.es.sm2.SM2Crypto;
import com.zenvora.ccbft.es.sm3.SMS3;
import com.zenvora.ccbft.es.sm4.SMS4;
import com.zenvora.ccbft.es.utils.ArrayUtil;
import com.zenvora.ccbft.es.utils.Base64;
import com.zenvora.ccbft.es.utils.DCSSecsUtil;

import java.security.SecureRandom;
import java.util.Arrays;

public class DCSAPPClientAPIImpl {
	/**
	 * 国密版本
	 */
	private static int API_VERSION = 0;

	/**
	 * Only checks that userId is present; nothing is stored, so the other methods do not rely on
	 * this call.
	 */
	public static boolean init(byte[] userId) throws DCSSecException {
		// 参数检查
		DCSSecsUtil.checkByteParamIsEmpty("init", "userId", userId);

		return true;
	}

	private static byte[] _genRandomData(int length) {
		byte[] outData = new byte[length];
		SecureRandom random = new SecureRandom();
		random.nextBytes(outData);
		return outData;
	}

	/**
	 * Returns the leading bytes of SMS3.merage_sm3 over inData, capped at 32: length 8 gives 8
	 * bytes, length 40 still gives 32.
	 */
	private static byte[] _gen_data_checkValue(byte[] inData, int length) {
		byte[] tmpHash = SMS3.merage_sm3(inData);
		int tmpLen = length;
		if (tmpLen > 32) {
			tmpLen = 32;
		}
		byte[] outData = new byte[tmpLen];
		System.arraycopy(tmpHash, 0, outData, 0, tmpLen);
		return outData;
	}

	/**
	 * Compares only as many hash bytes as inCheckValue holds, so the stored value's length decides
	 * how much is checked.
	 */
	private static boolean _check_data_checkValue(byte[] inData, byte[] inCheckValue) {
		byte[] tmpHash = SMS3.merage_sm3(inData);
		byte[] tmpValue = new byte[inCheckValue.length];
		System.arraycopy(tmpHash, 0, tmpValue, 0, inCheckValue.length);
		return (Arrays.equals(tmpValue, inCheckValue));
	}

	/**
	 * SMS4.sm4_mac over eight zero bytes, keyed by inKey with inKey bytes 16..31 as IV, keeping
	 * the MAC's tail. For length 8 the copy takes bytes 8..15. inKey must hold at least 32 bytes.
	 */
	private static byte[] _gen_wkKey_checkValue(byte[] inKey, int length) throws DCSSecException {
		byte[] tmpPlain = new byte[8];
		byte[] iv = new byte[16];
		System.arraycopy(inKey, 16, iv, 0, 16);
		byte[] tmpMac = SMS4.sm4_mac(tmpPlain, iv, inKey);
		byte[] outData = new byte[length];
		System.arraycopy(tmpMac, 16 - length, outData, 0, length);
		return outData;
	}

	/**
	 * The SMS4 key is the 32-byte hash of a fixed 16-byte prefix plus the pbe, and its second half
	 * is the CBC IV. A random salt is XORed into inKey first, so each call gives a different
	 * keyCipher. The key part is salt plus masked key, the data part salt plus ciphertext.
	 */
	private static RetValue _workKey_encrypt(byte[] inUserId, byte[] inPbe, byte[] inKey) throws DCSSecException {
		byte[] encKey = _gen_data_checkValue(
				ArrayUtil.mergeByteArray(new byte[] { 0x0a, 0x0a, 0x0a, 0x0a, 0x0a, 0x0a, 0x0a, 0x0a, 0x0a, 0x0a, 0x0a, 0x0a, 0x0a, 0x0a, 0x0a, 0x0a }, inPbe),
				32);

		byte[] saltData = _genRandomData(16);
		byte[] tmpKey = ArrayUtil.bytesXorbytes(inKey, saltData);
		byte[] workKey = ArrayUtil.mergeByteArray(saltData, tmpKey);

		byte[] iv = new byte[16];
		System.arraycopy(encKey, 16, iv, 0, 16);
		byte[] tmpCipher = SMS4.sm4_cbc_enc(tmpKey, iv, encKey);
		byte[] keyCipher = ArrayUtil.mergeByteArray(saltData, tmpCipher);

		return new RetValue(workKey, keyCipher);
	}

	/**
	 * Expects, after Base64 decoding: 8 bytes pbe check, 8 bytes key check, 16 bytes salt, then
	 * CBC ciphertext. A wrong pbe fails before any decryption; the recovered key must reproduce
	 * the stored key check.
	 */
	private static RetValue _workKey_decrypt(byte[] inUserId, byte[] inPbe, byte[] inKey) throws DCSSecException {

		byte[] tmpKey = Base64.b64_decode(inKey);
		int offset = 0;
		byte[] tmpMac = ArrayUtil.SubArray(tmpKey, offset, MAX_CHECK_VALUE_LEN);
		if (!_check_data_checkValue(inPbe, tmpMac)) {
			throw new DCSSecException("_workKey_decrypt check pbe not match error.");
		}
		offset += MAX_CHECK_VALUE_LEN;
		byte[] key_checkValue = ArrayUtil.SubArray(tmpKey, offset, MAX_CHECK_VALUE_LEN);
		offset += MAX_CHECK_VALUE_LEN;
		tmpKey = ArrayUtil.SubArray(tmpKey, offset, tmpKey.length - offset);

		byte[] tmpValue = _gen_data_checkValue(
				ArrayUtil.mergeByteArray(new byte[] { 0x0a, 0x0a, 0x0a, 0x0a, 0x0a, 0x0a, 0x0a, 0x0a, 0x0a, 0x0a, 0x0a, 0x0a, 0x0a, 0x0a, 0x0a, 0x0a }, inPbe),
				32);

		byte[] saltData = ArrayUtil.SubArray(tmpKey, 0, 16);
		tmpKey = ArrayUtil.SubArray(tmpKey, 16, tmpKey.length - 16);

		byte[] iv = ArrayUtil.SubArray(tmpValue, 16, tmpValue.length - 16);
		try {
			tmpKey = SMS4.sm4_cbc_dec(tmpKey, iv, tmpValue);
		} catch (DCSSecException e) {
			e.printStackTrace();
		}
		// XOR with the stored salt undoes the masking done before encryption.
		byte[] workKey = ArrayUtil.bytesXorbytes(tmpKey, saltData);
		byte[] tmpData = _gen_wkKey_checkValue(workKey, MAX_CHECK_VALUE_LEN);
		if (!Arrays.equals(key_checkValue, tmpData)) {
			throw new DCSSecException("_workKey_decrypt check key checkValue not match error.");
		}

		return new RetValue(workKey, key_checkValue);

	}

	/**
	 * Static initialization runs before any method here is called, so this field's place after its
	 * readers is harmless.
	 */
	private static int MAX_CHECK_VALUE_LEN = 8;

	/**
	 * keyCipher is Base64 of pbe check, key check, salt and wrapped key; keySM2Cipher is Base64 of
	 * two API_VERSION bytes, the same key check, and the SM2 C1C3C2 encryption of the salted key
	 * part.
	 */
	public static RetCipherKey workkey_nego_cpa(byte[] userId, byte[] pbe, byte[] pubkey) throws DCSSecException {
		// 参数检查
		DCSSecsUtil.checkByteParamIsEmpty_and_rangeLen("workkey_nego_cpa", "pbe", pbe, 4, 32);
		DCSSecsUtil.checkByteParamIsEmpty_and_length("workkey_nego_cpa", "pubkey", pubkey, 88);

		byte[] tmpPubKey = Base64.b64_decode(pubkey);

		byte[] tmpPbeCheck,tmpKeyCheck;
		byte[] workKey = _genRandomData(32);
		byte[] keySM2Cipher;
		byte[] keyCipher;

		// 生成pbe的校验值
		tmpPbeCheck = _gen_data_checkValue(pbe, MAX_CHECK_VALUE_LEN);
		// 生成工作密钥的校验值
		tmpKeyCheck = _gen_wkKey_checkValue(workKey, MAX_CHECK_VALUE_LEN);
		keySM2Cipher = ArrayUtil.short2ByteLH(API_VERSION);
		keyCipher = ArrayUtil.mergeByteArray(new byte[][] { tmpPbeCheck });
		keyCipher = ArrayUtil.mergeByteArray(keyCipher, tmpKeyCheck);
		keySM2Cipher = ArrayUtil.mergeByteArray(keySM2Cipher, tmpKeyCheck);
		// 生成随机数，对工作密钥进行加密
		RetValue retKey = _workKey_encrypt(null, pbe, workKey);
		// 密文串base64编码
		keyCipher = Base64.b64_encode(ArrayUtil.mergeByteArray(keyCipher, retKey.getData()));
		// 对工作密钥进行sm2加密
		byte[] sm2Cipher = SM2Crypto.doSM2Encrypt_C1C3C2(tmpPubKey, retKey.getKey());
		// sm2密文串base64编码
		keySM2Cipher = Base64.b64_encode(ArrayUtil.mergeByteArray(keySM2Cipher, sm2Cipher));
		return new RetCipherKey(keyCipher, keySM2Cipher);
	}

	/**
	 * Like workkey_nego_cpa, but keySM2Cipher also carries a two-byte SM2 cipher length, the SM2
	 * cipher, an HMAC of plain keyed by work key bytes 16..31, and SMS4 ECB over a four-byte
	 * length plus plain under the unsalted work key.
	 */
	public static RetCipherKey workkey_nego_and_data_encrypt_cpa(byte[] userId, byte[] pbe, byte[] pubkey, byte[] plain) throws DCSSecException {
		// 参数检查
		DCSSecsUtil.checkByteParamIsEmpty_and_rangeLen("workkey_nego_and_data_encrypt_cpa", "pbe", pbe, 4, 32);
		DCSSecsUtil.checkByteParamIsEmpty_and_length("workkey_nego_and_data_encrypt_cpa", "pubkey", pubkey, 88);
		DCSSecsUtil.checkByteParamIsEmpty_and_minLen("workkey_nego_and_data_encrypt_cpa", "plain", plain, 1);

		byte[] tmpPubKey = Base64.b64_decode(pubkey);

		byte[] tmpPbeCheck,tmpKeyCheck;
		byte[] workKey = _genRandomData(32);
		byte[] keySM2Cipher;
		byte[] keyCipher;

		tmpPbeCheck = _gen_data_checkValue(pbe, MAX_CHECK_VALUE_LEN);
		tmpKeyCheck = _gen_wkKey_checkValue(workKey, MAX_CHECK_VALUE_LEN);
		keySM2Cipher = ArrayUtil.short2ByteLH(API_VERSION);
		keyCipher = ArrayUtil.mergeByteArray(new byte[][] { tmpPbeCheck });
		keyCipher = ArrayUtil.mergeByteArray(keyCipher, tmpKeyCheck);
		keySM2Cipher = ArrayUtil.mergeByteArray(keySM2Cipher, tmpKeyCheck);
		RetValue retKey = _workKey_encrypt(null, pbe, workKey);
		keyCipher = Base64.b64_encode(ArrayUtil.mergeByteArray(keyCipher, retKey.getData()));
		byte[] sm2Cipher = SM2Crypto.doSM2Encrypt_C1C3C2(tmpPubKey, retKey.getKey()); // 数据sm2加密
		// The length prefix lets a reader find where the SM2 cipher ends and the HMAC begins.
		byte[] tmpData = ArrayUtil.short2ByteLH(sm2Cipher.length);
		keySM2Cipher = ArrayUtil.mergeByteArray(keySM2Cipher, tmpData);
		keySM2Cipher = ArrayUtil.mergeByteArray(keySM2Cipher, sm2Cipher);
		byte[] macKey = ArrayUtil.SubArray(workKey, 16, 16);
		tmpData = SMS3.merage_sm3_hmac(plain, macKey); 
		keySM2Cipher = ArrayUtil.mergeByteArray(keySM2Cipher, tmpData);
		// The length prefix lets the reader recover the exact plain: 3 bytes of plain become a
		// 7-byte block to encrypt.
		tmpData = ArrayUtil.Int2ByteLH(plain.length); 
		tmpData = SMS4.sm4_ecb_enc(ArrayUtil.mergeByteArray(tmpData, plain), workKey); 
		keySM2Cipher = Base64.b64_encode(ArrayUtil.mergeByteArray(keySM2Cipher, tmpData));

		return new RetCipherKey(keyCipher, keySM2Cipher);
	}

	/**
	 * Builds the 26-byte header: two version bytes, 8-byte key check, new 16-byte salt. The salt
	 * is also returned as the key part for XORing into the work key.
	 */
	private static RetValue _add_cipher_msg_head(byte[] key_checkValue) {
		byte[] msgHead = ArrayUtil.short2ByteLH(API_VERSION);
		msgHead = ArrayUtil.mergeByteArray(msgHead, key_checkValue);
		byte[] saltData = _genRandomData(16);
		msgHead = ArrayUtil.mergeByteArray(msgHead, saltData);
		return new RetValue(saltData, msgHead);
	}

	/**
	 * Skips two version bytes, requires the key check to match, then splits out the salt and
	 * returns the rest as data.
	 */
	private static RetValue _check_cipher_msg_head(byte[] key_checkValue, byte[] msgHead) throws DCSSecException {
		int offset = 2;
		byte[] tmpMac = ArrayUtil.SubArray(msgHead, offset, MAX_CHECK_VALUE_LEN);
		if (!Arrays.equals(key_checkValue, tmpMac)) {
			throw new DCSSecException("_check_cipher_msg_head check key checkValue not match error.");
		}

		offset += MAX_CHECK_VALUE_LEN;
		byte[] saltData = ArrayUtil.SubArray(msgHead, offset, 16);
		offset += 16;
		byte[] cipher = ArrayUtil.SubArray(msgHead, offset, msgHead.length - offset);

		return new RetValue(saltData, cipher);
	}

	/**
	 * The message key is the work key XOR a fresh header salt, so equal plains encrypt
	 * differently. Output is Base64 of header, HMAC keyed by that key's bytes 16 onward, and SMS4
	 * ECB of length plus plain.
	 */
	public static byte[] data_encrypt_cpa(byte[] userId, byte[] pbe, byte[] keyCipher, byte[] plain) throws DCSSecException {
		// 参数检查
		DCSSecsUtil.checkByteParamIsEmpty_and_rangeLen("data_encrypt_cpa", "pbe", pbe, 4, 32);
		DCSSecsUtil.checkByteParamIsEmpty_and_length("data_encrypt_cpa", "keyCipher", keyCipher, 108);
		DCSSecsUtil.checkByteParamIsEmpty_and_minLen("data_encrypt_cpa", "plain", plain, 1);

		// 解密工作密钥
		RetValue retKey = _workKey_decrypt(null, pbe, keyCipher);

		RetValue retHead = _add_cipher_msg_head(retKey.getData());
		byte[] tmpKey = ArrayUtil.bytesXorbytes(retKey.getKey(), retHead.getKey());
		byte[] macKey = ArrayUtil.SubArray(tmpKey, 16, tmpKey.length - 16);
		// 使用目标工作密钥派生值生成的mackey，计算原始数据的sm3 hmac值
		byte[] macData = SMS3.merage_sm3_hmac(plain, macKey);

		// 对原始数据进行加密
		byte[] tmpPlain = ArrayUtil.Int2ByteLH(plain.length);
		byte[] tmpCipher = SMS4.sm4_ecb_enc(ArrayUtil.mergeByteArray(tmpPlain, plain), tmpKey);
		// 将生成的值组装到密文中进行返回
		byte[] outCipher = ArrayUtil.mergeByteArray(retHead.getData(), macData);
		outCipher = ArrayUtil.mergeByteArray(outCipher, tmpCipher);

		return Base64.b64_encode(outCipher);
	}

	/**
	 * A wrong pbe fails in _workKey_decrypt, a message from another work key fails the header
	 * check, and the decrypted data must then pass the length and HMAC comparisons.
	 */
	public static byte[] data_decrypt_cpa(byte[] userId, byte[] pbe, byte[] keyCipher, byte[] cipher) throws DCSSecException {
		// 参数检查
		DCSSecsUtil.checkByteParamIsEmpty_and_rangeLen("data_decrypt_cpa", "pbe", pbe, 4, 32);
		DCSSecsUtil.checkByteParamIsEmpty_and_length("data_decrypt_cpa", "keyCipher", keyCipher, 108);
		DCSSecsUtil.checkByteParamIsEmpty_and_minLen("data_decrypt_cpa", "cipher", cipher, 100);

		// 尝试解密工作密钥
		RetValue retKey = _workKey_decrypt(null, pbe, keyCipher);
		// 密文base64解码
		byte[] tmpCipher = Base64.b64_decode(cipher);
		// 密文头部检查 ，即验证 keyCipher 仍旧可信
		RetValue retHead = _check_cipher_msg_head(retKey.getData(), tmpCipher);

		// 两个key异或的结果作为数据解密密钥
		byte[] tmpKey = ArrayUtil.bytesXorbytes(retKey.getKey(), retHead.getKey());
		// 使用两个key进行异或后的结果使用后16byte做mackey，验证数据的可用
		byte[] macKey = ArrayUtil.SubArray(tmpKey, 16, tmpKey.length - 16);

		// 原数据的mac值，前32byte
		byte[] tmpMac = ArrayUtil.SubArray(retHead.getData(), 0, 32);
		// 使用异或后的密钥解密数据
		byte[] tmpPlain = SMS4.sm4_ecb_dec(ArrayUtil.SubArray(retHead.getData(), 32, retHead.getData().length - 32), tmpKey);
		// 前4个byte为小端表示的原始数据长度
		int length = ArrayUtil.ByteLHToInt(tmpPlain, 0);
		// For plain "abc" the prefix is 3 and the decrypted block must be exactly 7 bytes.
		if (length + 4 != tmpPlain.length) {
			throw new DCSSecException("data_decrypt_cpa decrypt out data length[" + (length) + "] != [" + (tmpPlain.length - 4) + "] error.");
		}
		tmpPlain = ArrayUtil.SubArray(tmpPlain, 4, length);
		// 校验mackey计算出的mac
		byte[] newMac = SMS3.merage_sm3_hmac(tmpPlain, macKey);
		// Plain is returned only if the recomputed HMAC equals the 32 bytes stored after the
		// header.
		if (!Arrays.equals(tmpMac, newMac)) {
			throw new DCSSecException("data_decrypt_cpa check data mac not match error.");
		}

		return tmpPlain;
	}
}
