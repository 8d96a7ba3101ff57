/*
 * Exposes static SM2 encryption, decryption, signing and verification over raw byte arrays, so
 * callers never handle curve objects. Each method first checks its argument lengths, then splits
 * or rebuilds the key bytes into BouncyCastle key parameters through SM2KeyHelper, then delegates
 * the cryptography to SM2Helper. Ciphertext leaves encryption without its leading byte, and
 * decryption puts 0x04 back before delegating. Signatures travel as 64 bytes, R followed by S, and
 * the ID and noID methods must be used in matching pairs.
 */
package com.zenvora.ccbft.es.sm2;

import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import com.zenvora.ccbft.es.entity.DCSSecException;
import com.zenvora.ccbft.es.utils.ArrayUtil;
import com.zenvora.ccbft.es.utils.DCSSecsUtil;

/**
 * Stateless holder of static methods; every failure from SM2Helper is rethrown as DCSSecException
 * with the method name in the message.
 */
public class SM2Crypto {

	/**
	 * 基于国密的SM2算法的加密
	 * mode:C1C3C2
	 * @param publicKey: 64个字节
	 * @param plain：长度>=1，没有长度上限
	 * @return cipher: 去掉首字节后的C1C3C2密文
	 * @throws DCSSecException 
	 */
	public static byte[] doSM2Encrypt_C1C3C2(byte[] publicKey, byte[] plain) throws DCSSecException{
		// A public key is exactly 64 bytes: the 32-byte X coordinate followed by the 32-byte Y
		// coordinate, with no point-format prefix.
		DCSSecsUtil.checkByteParamIsEmpty_and_length("doSM2Encrypt_C1C3C2", "publicKey", publicKey, 64);
		DCSSecsUtil.checkByteParamIsEmpty_and_minLen("doSM2Encrypt_C1C3C2", "plain", plain, 1);
		//1.从公钥字节数组中解析公钥x,y,前32个字节为x,后32个字节为y
		byte[] publicKeyX = ArrayUtil.SubArray(publicKey, 0, 32);
		// For a 64-byte key, X is bytes 0 to 31 and Y is bytes 32 to 63.
		byte[] publicKeyY = ArrayUtil.SubArray(publicKey, 32, 32);
		//2.构建sm2ECPublicKey对象
		ECPublicKeyParameters ecPublicKeyParameters = SM2KeyHelper.buildECPublicKeyParameters(publicKeyX, publicKeyY);
		//3.调用sm2Encrypt，并去掉结果的首字节
		byte[] encryptResult;
		try {
			encryptResult = SM2Helper.encrypt(plain, ecPublicKeyParameters, SM2Engine.Mode.C1C3C2);
		} catch (Exception e) {
			// Any exception from the helper, including an invalid curve point, surfaces only as
			// its message text inside DCSSecException.
			throw new DCSSecException("doSM2Encrypt_C1C3C2 error, errorInfo:" + e.getMessage());
		}
		// Drops byte 0 of the encoded result, so a 10-byte plaintext yields 1 + 64 + 32 + 10 = 107
		// bytes from the helper and 106 returned here.
		return ArrayUtil.SubArray(encryptResult, 1, encryptResult.length-1);
	}
	
	/**
	 * 基于国密的SM2算法的解密
	 * mode:C1C3C2
	 * @param privateKey: 32个字节
	 * @param cipher：长度>=97
	 * @return plain
	 * @throws DCSSecException 
	 */
	public static byte[] doSM2Decrypt_C1C3C2(byte[] privateKey, byte[] cipher) throws DCSSecException{
		// A private key is the bare 32-byte scalar.
		DCSSecsUtil.checkByteParamIsEmpty_and_length("doSM2Decrypt_C1C3C2", "privateKey", privateKey, 32);
		// 97 is the smallest stripped ciphertext: 64 bytes of C1, 32 bytes of the SM3 digest C3,
		// and at least one byte of C2.
		DCSSecsUtil.checkByteParamIsEmpty_and_minLen("doSM2Decrypt_C1C3C2", "cipher", cipher, 97);
		//1.构建keyPair对象
		SM2KeyPair sm2KeyPair = new SM2KeyPair(null, null, privateKey);
		//2.构建sm2ECPrivateKey
		ECPrivateKeyParameters ecPrivateKeyParameters = SM2KeyHelper.buildECPrivateKeyParameters(sm2KeyPair.getPrivateKey());
		//3.在密文前补上首字节0x04
		byte[] tmpCipher = new byte[cipher.length + 1];
		// Restores the uncompressed-point marker that encryption removed, so the helper receives
		// the full C1 encoding.
		tmpCipher[0] = 0x04;
		System.arraycopy(cipher, 0, tmpCipher, 1, cipher.length);
		//4.调用sm2Decrypt，并将结果返回
		try {
			// Mode must match the C1C3C2 order used when encrypting; otherwise the digest and body
			// would be read from the wrong offsets.
			byte[] decryptResult = SM2Helper.decrypt(tmpCipher, ecPrivateKeyParameters, SM2Engine.Mode.C1C3C2);
			return decryptResult;
		} catch (Exception e) {
			throw new DCSSecException("doSM2Decrypt_C1C3C2 error, errorInfo:" + e.getMessage());
		}
	}
	
	/**
	 * 基于国密的SM2算法的签名
	 * 默认的userId为：1234567812345678
	 * @param privateKey: 32个字节
	 * @param plain：长度>=1，没有长度上限
	 * @return signValue：R|S
	 * @throws DCSSecException 
	 */
	public static byte[] doSM2Sign(byte[] privateKey, byte[] plain) throws DCSSecException{
		// Same key-length and non-empty-message rules as encryption, so an empty plain array is
		// rejected before signing.
		DCSSecsUtil.checkByteParamIsEmpty_and_length("doSM2Sign", "privateKey", privateKey, 32);
		DCSSecsUtil.checkByteParamIsEmpty_and_minLen("doSM2Sign", "plain", plain, 1);
		//1.构建keyPair对象
		SM2KeyPair sm2KeyPair = new SM2KeyPair(null, null, privateKey);
		//2.构建sm2ECPrivateKey
		ECPrivateKeyParameters ecPrivateKeyParameters = SM2KeyHelper.buildECPrivateKeyParameters(sm2KeyPair.getPrivateKey());
		//3.默认userId设置为：1234567812345678
		byte[] ID = "1234567812345678".getBytes();
		//4.调用sign，得到结果，并将结果的R|S拼接起来返回
		SM2SignResult signResult;
		try {
			// Signs with the fixed 16-byte user ID built above, so only doSM2SignVerify, which
			// passes the same ID, can check the result.
			signResult = SM2Helper.sign(plain, ecPrivateKeyParameters, ID);
		} catch (Exception e) {
			throw new DCSSecException("doSM2Sign error, errorInfo:" + e.getMessage());
		}
		// Joins R and S into the R|S layout that the verify methods split at offset 32.
		return signResult.mergeRS();
	}
	
	/**
	 * 基于国密的SM2算法的验签
	 * 默认的userId为：1234567812345678
	 * @param publicKey: 64个字节
	 * @param plain：长度>=1，没有长度上限
	 * @param signValue：64个字节
	 * @return true/false
	 * @throws DCSSecException 
	 */
	public static boolean doSM2SignVerify(byte[] publicKey, byte[] plain, byte[] signValue) throws DCSSecException{
		DCSSecsUtil.checkByteParamIsEmpty_and_length("doSM2SignVerify", "publicKey", publicKey, 64);
		DCSSecsUtil.checkByteParamIsEmpty_and_minLen("doSM2SignVerify", "plain", plain, 1);
		// The signature must be exactly 64 bytes; any other length is rejected before any curve
		// work is done.
		DCSSecsUtil.checkByteParamIsEmpty_and_length("doSM2SignVerify", "signValue", signValue, 64);
		//1.从公钥字节数组中解析公钥x,y,前32个字节为x,后32个字节为y
		byte[] publicKeyX = ArrayUtil.SubArray(publicKey, 0, 32);
		byte[] publicKeyY = ArrayUtil.SubArray(publicKey, 32, 32);
		//2.构建sm2ECPublicKey对象
		ECPublicKeyParameters ecPublicKeyParameters = SM2KeyHelper.buildECPublicKeyParameters(publicKeyX, publicKeyY);
		//3.默认userId设置为：1234567812345678
		byte[] ID = "1234567812345678".getBytes();
		//4.将signValue的前32个字节作为R,后32个字节作为S重新构建为SM2SignResult对象
		byte[] R = ArrayUtil.SubArray(signValue, 0, 32);
		// S is bytes 32 to 63, the mirror of how mergeRS concatenated them.
		byte[] S = ArrayUtil.SubArray(signValue, 32, 32);
		SM2SignResult signResult = new SM2SignResult(R, S);
		//5.调用verifySign并将结果返回
		try {
			// A mismatched signature returns false; only exceptions thrown by the helper become
			// DCSSecException.
			return SM2Helper.verifySign(plain, signResult, ecPublicKeyParameters, ID);
		} catch (Exception e) {
			throw new DCSSecException("doSM2SignVerify error, errorInfo:" + e.getMessage());
		}
	}
	
	/**
	 * 基于国密的SM2算法的签名，不传userId
	 * @param privateKey: 32个字节
	 * @param plain：长度>=1，没有长度上限
	 * @return signValue：R|S
	 * @throws DCSSecException
	 */
	public static byte[] doSM2Sign_noID(byte[] privateKey, byte[] plain) throws DCSSecException{
		// Validation matches doSM2Sign; only the ID argument passed to the helper differs.
		DCSSecsUtil.checkByteParamIsEmpty_and_length("doSM2Sign_noID", "privateKey", privateKey, 32);
		DCSSecsUtil.checkByteParamIsEmpty_and_minLen("doSM2Sign_noID", "plain", plain, 1);
		//1.构建keyPair对象
		SM2KeyPair sm2KeyPair = new SM2KeyPair(null, null, privateKey);
		//2.构建sm2ECPrivateKey
		ECPrivateKeyParameters ecPrivateKeyParameters = SM2KeyHelper.buildECPrivateKeyParameters(sm2KeyPair.getPrivateKey());
		//3.调用sign，得到结果，并将结果的R|S拼接起来返回
		SM2SignResult signResult;
		try {
			// Passes null as the ID; the result is meant for doSM2SignVerify_noID, which also
			// passes null.
			signResult = SM2Helper.sign(plain, ecPrivateKeyParameters, null);
		} catch (Exception e) {
			throw new DCSSecException("doSM2Sign_noID error, errorInfo:" + e.getMessage());
		}
		// Same 64-byte R|S output as doSM2Sign.
		return signResult.mergeRS();
	}
	
	/**
	 * 基于国密的SM2算法的验签，不传userId
	 * @param publicKey: 64个字节
	 * @param plain：长度>=1，没有长度上限
	 * @param signValue：64个字节
	 * @return true/false
	 * @throws DCSSecException 
	 */
	public static boolean doSM2SignVerify_noID(byte[] publicKey, byte[] plain, byte[] signValue) throws DCSSecException{
		DCSSecsUtil.checkByteParamIsEmpty_and_length("doSM2SignVerify_noID", "publicKey", publicKey, 64);
		DCSSecsUtil.checkByteParamIsEmpty_and_minLen("doSM2SignVerify_noID", "plain", plain, 1);
		// Same 64-byte signature rule as doSM2SignVerify.
		DCSSecsUtil.checkByteParamIsEmpty_and_length("doSM2SignVerify_noID", "signValue", signValue, 64);
		//1.从公钥字节数组中解析公钥x,y,前32个字节为x,后32个字节为y
		byte[] publicKeyX = ArrayUtil.SubArray(publicKey, 0, 32);
		byte[] publicKeyY = ArrayUtil.SubArray(publicKey, 32, 32);
		//2.构建sm2ECPublicKey对象
		ECPublicKeyParameters ecPublicKeyParameters = SM2KeyHelper.buildECPublicKeyParameters(publicKeyX, publicKeyY);
		//3.将signValue的前32个字节作为R,后32个字节作为S重新构建为SM2SignResult对象
		byte[] R = ArrayUtil.SubArray(signValue, 0, 32);
		// R is bytes 0 to 31 and S is bytes 32 to 63 of signValue.
		byte[] S = ArrayUtil.SubArray(signValue, 32, 32);
		SM2SignResult signResult = new SM2SignResult(R, S);
		//4.调用verifySign，并将结果返回
		try {
			// Verifies with a null ID, pairing with doSM2Sign_noID.
			return SM2Helper.verifySign(plain, signResult, ecPublicKeyParameters, null);
		} catch (Exception e) {
			throw new DCSSecException("doSM2SignVerify_noID error, errorInfo:" + e.getMessage());
		}
	}
	
}
