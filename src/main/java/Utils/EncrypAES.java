package Utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.InvalidKeyException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密本地数据库中的字段. The key is made at random on first use and kept in the app's
 * private preferences.
 */
public class EncrypAES {

	private static final String PREF = "mobilepay_db";
	private static final String PREF_KEY = "db_key";

	private static EncrypAES instance;

	private final SecretKeySpec key;

	private EncrypAES(byte[] key) {
		this.key = new SecretKeySpec(key, "AES");
	}

	/**
	 * GlobalInfo.appContext must be set before the first call.
	 */
	public static synchronized EncrypAES getInstance() {
		if (instance == null) {
			Context context = GlobalInfo.appContext;
			SharedPreferences sp = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
			String hex = sp.getString(PREF_KEY, null);
			// On first use, 16 random bytes (an AES-128 key) are stored as 32 hex characters.
			if (hex == null) {
				byte[] k = new byte[16];
				new SecureRandom().nextBytes(k);
				hex = ByteStringConvertor.Bytes2HexString(k);
				// commit() writes synchronously, so the key is saved before anything is encrypted
				// with it.
				sp.edit().putString(PREF_KEY, hex).commit();
			}
			// Later runs decode the same saved key. If the preference is changed or cleared,
			// fields stored earlier can no longer be decrypted.
			instance = new EncrypAES(ByteStringConvertor.HexString2Bytes(hex));
		}
		return instance;
	}

	/**
	 * 加密(GBK编码的)字符串
	 */
	public byte[] Encrytor(String str) throws InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
		try {
			// Plaintext is encoded as GBK, so callers of Decryptor must decode the result as GBK.
			return cipher(Cipher.ENCRYPT_MODE).doFinal(str.getBytes("GBK"));
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public byte[] Decryptor(byte[] buff) throws InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
		return cipher(Cipher.DECRYPT_MODE).doFinal(buff);
	}

	private Cipher cipher(int mode) throws InvalidKeyException {
		try {
			// A new Cipher is made for every call, so calls share no cipher state.
			Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
			c.init(mode, key);
			return c;
		} catch (java.security.GeneralSecurityException e) {
			// InvalidKeyException passes through as declared. Other failures, such as a missing
			// algorithm, are wrapped.
			if (e instanceof InvalidKeyException) {
				throw (InvalidKeyException) e;
			}
			throw new IllegalStateException(e);
		}
	}
}
