package com.zenvora.ccbft.es;

import com.zenvora.ccbft.es.entity.DCSSecException;
import com.zenvora.ccbft.es.entity.RetCipherKey;
import com.zenvora.ccbft.es.impl.DCSAPPClientAPIImpl;

/**
 * cpa客户端SDK提供的接口
 *
 */
public class DCSAPPClientAPI {

	/**
	 * 应用客户端SDK初始化
	 * 
	 * @param userId SDK使用者唯一编号
	 * @return true 初始化成功
	 */
	public static boolean init(byte[] userId) throws DCSSecException {
		// Only checks that userId is non-empty and keeps no state, so the other calls do not
		// depend on having run it.
		return DCSAPPClientAPIImpl.init(userId);
	}

	/**
	 * 交易系统中生成工作密钥
	 * 
	 * @param userId SDK使用者唯一编号
	 * @param pbe pbe基串
	 * @param pubkey 解基平台SM2公钥串
	 * @return RetCipherKey 工作密钥密文对象
	 */
	public static RetCipherKey workkey_nego_cpa(byte[] userId, byte[] pbe, byte[] pubkey) throws DCSSecException {
		// Store the returned keyCipher and pass it with the same pbe to data_encrypt_cpa and
		// data_decrypt_cpa; keySM2Cipher carries the key under pubkey.
		return DCSAPPClientAPIImpl.workkey_nego_cpa(userId, pbe, pubkey);
	}

	/**
	 * 交易系统接入前置机生成工作密钥之后再加密数据
	 * 
	 * @param userId SDK使用者唯一编号
	 * @param pbe pbe基串
	 * @param pubkey 解基平台SM2公钥串
	 * @param plain 需加密的数据明文
	 * @return RetCipherKey 工作密钥密文对象
	 */
	public static RetCipherKey workkey_nego_and_data_encrypt_cpa(byte[] userId, byte[] pbe, byte[] pubkey, byte[] plain) throws DCSSecException {
		// Here keySM2Cipher also carries an HMAC and the plain encrypted under the new key.
		return DCSAPPClientAPIImpl.workkey_nego_and_data_encrypt_cpa(userId, pbe, pubkey, plain);
	}

	/**
	 * 交易系统对需要加密的数据进行加密
	 * 
	 * @param userId SDK使用者唯一编号
	 * @param pbe pbe基串
	 * @param keyCipher 存储的工作密钥密文
	 * @param plain 需加密的数据明文
	 * @return 所需密文
	 */
	public static byte[] data_encrypt_cpa(byte[] userId, byte[] pbe, byte[] keyCipher, byte[] plain) throws DCSSecException {
		// keyCipher must come from a negotiation with this same pbe, or the pbe check fails.
		return DCSAPPClientAPIImpl.data_encrypt_cpa(userId, pbe, keyCipher, plain);
	}

	/**
	 * 交易系统对需要解密的数据进行解密
	 * 
	 * @param userId SDK使用者唯一编号
	 * @param pbe pbe基串
	 * @param keyCipher 存储的工作密钥密文
	 * @param cipher 需解密的数据密文
	 * @return 所需明文
	 */
	public static byte[] data_decrypt_cpa(byte[] userId, byte[] pbe, byte[] keyCipher, byte[] cipher) throws DCSSecException {
		return DCSAPPClientAPIImpl.data_decrypt_cpa(userId, pbe, keyCipher, cipher);
	}

}
