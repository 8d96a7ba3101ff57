/*
 * Provides 3DES encryption, decryption and MAC steps, plus selection of a session key from a
 * stored LUK record. The constructor builds the cipher and digest objects and the transient
 * buffers. The 3DES methods each load a key into the shared deskey field, then pass a cipher to
 * Session to initialise and process, writing the result back into the caller's array. Gen_SK
 * checks the record's ATC and can diversify the LUK with a device tag and counter. A non-null
 * Session is needed before any cipher method runs.
 */
package com.symetor.hce.PBOCHCE.trade;

import android.annotation.SuppressLint;

import com.symetor.hce.PBOCHCE.util.HandleData;
import android.content.Context;

import cn.com.infosec.netsign.crypto.util.RadomNumber;

import com.symetor.hce.PBOCHCE.YunpayHBApp;
import com.symetor.hce.PBOCHCE.db.HCE_LUKModel;
import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.hce.PBOCHCE.util.Session;
import com.symetor.hce.PBOCHCE.util.Util;

import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 密钥分散等处理
 */
public class ALG {
	public Session session;
	public byte[] init;
	public byte[] sessKey;
	public RSAPrivateCrtKey privateCrtKeyPE;
	public RSAPrivateKey privateKeyPE;
	public RSAPrivateCrtKey privateCrtKey;
	public RSAPrivateKey privateKey;
	/**
	 * Static, so every ALG instance shares these two ciphers, and each new instance replaces them.
	 */
	public static Cipher MACcalculate;
	public static Cipher cipherDES;
	public Cipher cipherRSA;
	public Cipher cipherPE;
	public Key deskey;
	public MessageDigest mDigest;

	@SuppressLint("TrulyRandom")
	public ALG(Session session) {
		if (session != null)
			this.session = session;
		// Both buffers are created through JCSystem with CLEAR_ON_DESELECT; init holds 8 bytes and
		// sessKey 16.
		init = JCSystem.makeTransientByteArray((short) 8,
				JCSystem.CLEAR_ON_DESELECT);
		sessKey = JCSystem.makeTransientByteArray((short) 16,
				JCSystem.CLEAR_ON_DESELECT);
		// Gives deskey a 24-byte DESede key so it is set before any method builds its own.
		deskey = new SecretKeySpec(new byte[24], "DESede");
		try {
			MACcalculate = Cipher.getInstance("DES/CBC/NoPadding");
			cipherDES = Cipher.getInstance("DESede/CBC/NoPadding");
			cipherRSA = Cipher.getInstance("RSA/ECB/NOPADDING");
			cipherPE = Cipher.getInstance("RSA/ECB/NOPADDING");
			mDigest = MessageDigest.getInstance("SHA-1");
		} catch (NoSuchAlgorithmException e) {

		} catch (NoSuchPaddingException e) {

		}
	}

	/**
	 * 3DES加密算法
	 * 
	 * @throws CardException
	 */
	public void DEA_Encrypt(byte[] plain, short plainoff, byte plainlength,
			byte[] key, short keyoff) throws CardException {
		// A new key is built only when keyoff falls inside key, taking every byte from keyoff to
		// the end; for example, a 32-byte array with keyoff 8 gives a 24-byte key. Otherwise the
		// previous deskey is reused.
		if (key.length > keyoff) {
			byte[] valus = new byte[key.length - keyoff];
			System.arraycopy(key, keyoff, valus, 0, valus.length);
			deskey = new SecretKeySpec(valus, "DESede");
		}
		session.initcipher(cipherDES, Cipher.ENCRYPT_MODE,
				2, deskey, new IvParameterSpec(new byte[8]));
		// The ciphertext overwrites plain starting at plainoff, so the input is lost.
		session.doFinalECB(cipherDES, plain, plainoff, plainlength, plain,
				plainoff);
	}

	/**
	 * 3DES解密算法
	 * 
	 * @throws CardException
	 */
	public void DEA_Decrypt(byte[] cipher, short cipheroff, byte cipherlength,
			byte[] key, short keyoff) throws CardException {
		// Uses the same key rule as DEA_Encrypt; the plaintext replaces the ciphertext in place.
		if (key.length > keyoff) {
			byte[] valus = new byte[key.length - keyoff];
			System.arraycopy(key, keyoff, valus, 0, valus.length);
			deskey = new SecretKeySpec(valus, "DESede");
		}
		session.initcipher(cipherDES, Cipher.DECRYPT_MODE,
				1, deskey, new IvParameterSpec(new byte[8]));
		session.doFinalECB(cipherDES, cipher, cipheroff, cipherlength, cipher,
				cipheroff);
	}

	/**
	 * 3DES MAC计算算法
	 * 
	 * @throws CardException
	 */
	public void DEA_MAC(byte[] msg, short msgoff, short len, byte[] key)
			throws CardException {
		Util.arrayFillNonAtomic(init, (short) 0, (short) 8, (byte) 0x00);
		// The whole key array is used with no offset, but the cipher used is the single-DES
		// MACcalculate.
		deskey = new SecretKeySpec(key, "DESede");
		session.initcipher(MACcalculate, Cipher.ENCRYPT_MODE,
				2, deskey, new IvParameterSpec(new byte[8]));
		// The MAC result is written into msg starting at msgoff.
		session.sign(MACcalculate, msg, msgoff, len, msg, msgoff);
	}

	/**
	 * 生成会话密钥
	 */
	public boolean Gen_SK(int atc, Context mContext, boolean isUpDateKey,
						  HCE_LUKModel mHCE_LUKModel) {
		MyLog.i("[Gen_SK] atc="+atc+",isUpDateKey="+isUpDateKey+",mHCE_LUKModel="+mHCE_LUKModel);
		Util.arrayFillNonAtomic(sessKey, (short) 0, (short) 16, (byte) 0);
		if (mHCE_LUKModel == null) {
			MyLog.i("[Gen_SK] mHCE_LUKModel == null");
			return false;
		}
		try {
			MyLog.i("[Gen_SK] atc="+atc+",mHCE_LUKModel.ATC="+mHCE_LUKModel.ATC);
			
			// sessKey now points at the record's own LUK array, replacing the buffer cleared
			// above.
			sessKey = mHCE_LUKModel.LUK;
			// The LUK is marked used before the ATC check, so a record rejected below still counts
			// as used.
			HCE_LUKModel.setLukUsedByLUK(mContext, mHCE_LUKModel._id);

			// The stored ATC is hex text; "0010" parses to 16, so under trade type HCE an atc of
			// 17 returns false.
			if ("HCE".equals(PBOCApp.tradeType)
					&& atc > Integer.parseInt((mHCE_LUKModel.ATC), 16)) {
				MyLog.i("[Gen_SK] if (atc > Integer.parseInt((mHCE_LUKModel.ATC), 16)) {");
				return false;
			}
			
			if (isUpDateKey) {
				YunpayHBApp mApp = YunpayHBApp.mInstance;
				String deviceTag = mApp.getDeviceTag();
				String CCCC = PBOCApp.SEQ_COUNTER;
				MyLog.i("加一之前的CCCC\n"+CCCC);
				// The counter is incremented in hex and left-padded to four digits: "0009" gives
				// "a", which becomes "000a". A result longer than four digits is kept whole.
				String Hex = Long.toHexString(Long.parseLong(CCCC,16)+1);
				int len = Hex.length();
				if (len<4) {
					for (int i = 0; i < (4-len); i++) {
						Hex = "0"+Hex;
					}
				}
				CCCC = Hex;
				MyLog.i("加一之后的CCCC\n"+CCCC);
				// The device tag minus its first four characters, followed by the new counter,
				// forms the diversification input. PBOCApp.SEQ_COUNTER itself is left unchanged.
				String dispersionMsg = deviceTag.substring(4, deviceTag.length())+CCCC;
				if (sessKey == null || sessKey.length == 0) {
					MyLog.i("sessKey数据为空，交易失败");
					return false;
				}
				MyLog.i("分散因子\n"+dispersionMsg);
	            // The diversified key replaces sessKey.
	            sessKey = KeyDispersion.TripleDESEncrypt(HandleData.getByteArray(dispersionMsg), sessKey);
				RadomNumber.getRandom();
				RadomNumber.getRandom();
				RadomNumber.getRandom();
				RadomNumber.getRandom();
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

}
