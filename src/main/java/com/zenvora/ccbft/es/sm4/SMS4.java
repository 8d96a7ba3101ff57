package com.zenvora.ccbft.es.sm4;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

import com.zenvora.ccbft.es.entity.DCSSecException;
import com.zenvora.ccbft.es.utils.ArrayUtil;

/**
 * SM4 ECB/CBC加解密（PKCS7填充）与CBC-MAC（由BouncyCastle完成运算）。
 * 密钥取前16字节，iv为16字节。
 */
public class SMS4 {

	private static final int BLOCK = 16;

	/**
	 * Keys shorter than 16 bytes are refused; longer ones are cut to their first 16, so extra
	 * bytes never change the result.
	 */
	private static KeyParameter key16(byte[] key) throws DCSSecException {
		if (key == null || key.length < BLOCK) {
			throw new DCSSecException("sm4 key length error.");
		}
		return new KeyParameter(ArrayUtil.SubArray(key, 0, BLOCK));
	}

	/**
	 * Shared by the four ECB/CBC calls; any failure, bad padding on decrypt included, comes back
	 * as DCSSecException carrying the name.
	 */
	private static byte[] run(BlockCipher mode, boolean encrypt, org.bouncycastle.crypto.CipherParameters params, byte[] data, String name) throws DCSSecException {
		try {
			BufferedBlockCipher cipher = new PaddedBufferedBlockCipher(mode, new PKCS7Padding());
			cipher.init(encrypt, params);
			// getOutputSize is only an upper bound; decrypting 32 cipher bytes of a 20-byte plain
			// gives len 20, so out is cut to len.
			byte[] out = new byte[cipher.getOutputSize(data.length)];
			int len = cipher.processBytes(data, 0, data.length, out, 0);
			len += cipher.doFinal(out, len);
			return ArrayUtil.SubArray(out, 0, len);
		} catch (Exception e) {
			throw new DCSSecException(name + " error, errorInfo:" + e.getMessage());
		}
	}

	/**
	 * PKCS7 always adds 1 to 16 bytes: 16 plain bytes give 32, and 0 give 16.
	 */
	public static byte[] sm4_ecb_enc(byte[] plain, byte[] key) throws DCSSecException {
		return run(new SM4Engine(), true, key16(key), plain, "sm4_ecb_enc");
	}

	public static byte[] sm4_ecb_dec(byte[] cipher, byte[] key) throws DCSSecException {
		return run(new SM4Engine(), false, key16(key), cipher, "sm4_ecb_dec");
	}

	/**
	 * An iv that is not 16 bytes fails in init inside run and is reported as an sm4_cbc_enc error.
	 */
	public static byte[] sm4_cbc_enc(byte[] plain, byte[] iv, byte[] key) throws DCSSecException {
		return run(new CBCBlockCipher(new SM4Engine()), true, new ParametersWithIV(key16(key), iv), plain, "sm4_cbc_enc");
	}

	public static byte[] sm4_cbc_dec(byte[] cipher, byte[] iv, byte[] key) throws DCSSecException {
		return run(new CBCBlockCipher(new SM4Engine()), false, new ParametersWithIV(key16(key), iv), cipher, "sm4_cbc_dec");
	}

	/** CBC-MAC：数据补0至16字节整数倍，返回最后一个分组（16字节） */
	public static byte[] sm4_mac(byte[] plain, byte[] iv, byte[] key) throws DCSSecException {
		// Rounds up to whole blocks: 17 bytes give 32, 16 stay 16; empty input becomes one zero
		// block.
		int len = (plain.length + BLOCK - 1) / BLOCK * BLOCK;
		if (len == 0) {
			len = BLOCK;
		}
		byte[] data = new byte[len];
		System.arraycopy(plain, 0, data, 0, plain.length);
		CBCBlockCipher cbc = new CBCBlockCipher(new SM4Engine());
		// Unlike run, failures here, such as a wrong iv length, are not wrapped and escape
		// unchecked.
		cbc.init(true, new ParametersWithIV(key16(key), iv));
		byte[] block = new byte[BLOCK];
		for (int off = 0; off < len; off += BLOCK) {
			// Each step overwrites block, so after the loop it holds the last cipher block, which
			// is the MAC.
			cbc.processBlock(data, off, block, 0);
		}
		return block;
	}
}
