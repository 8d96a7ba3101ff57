package Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 证书应用(SD卡安全芯片中的证书applet)的指令: 选择应用, 读证书文件, 用指定密钥签名. The
 * commands use the applet's class byte 01, as {@link PCSC} does.
 */
public class CertificateAppApis {

	/** 当前使用的证书容器(1或2) */
	private static int certContainer = 1;

	private static PCSC pcsc;

	/**
	 * Creation is synchronized so that every caller shares one PCSC.
	 */
	private static synchronized PCSC pcsc() {
		if (pcsc == null) {
			pcsc = new PCSC();
		}
		return pcsc;
	}

	public static void setCertContainer(int container) {
		certContainer = container;
	}

	public static int getCertContainer() {
		return certContainer;
	}

	/**
	 * 选择证书应用
	 */
	public static void Select() {
		pcsc().selectAPP();
	}

	/**
	 * 读取证书文件(SFI 0D): 两字节长度后跟证书
	 * 
	 * @return 证书的十六进制; 读取失败时为""
	 */
	public static String readCerFile() {
		// CLA 01, READ BINARY with P1 8D (SFI 0D, offset 0) and Le 02: only the two length bytes.
		String ret = pcsc().SendApdu(ByteStringConvertor.HexString2Bytes("01B08D0002"));
		// Eight hex characters is the shortest answer that holds the two length bytes plus status
		// 9000.
		if (ret == null || !ret.endsWith("9000") || ret.length() < 8) {
			return "";
		}
		// The length is big-endian. For example, "01c2" means 450 bytes of certificate.
		int total = Integer.parseInt(ret.substring(0, 4), 16);
		StringBuilder cert = new StringBuilder();
		// Offset 2 skips the two length bytes at the start of the file.
		int offset = 2;
		// Reads in chunks of 200 bytes, the size the certificate is written in.
		while (cert.length() / 2 < total) {
			int len = Math.min(200, total - cert.length() / 2);
			// P1-P2 holds the offset as four hex digits with bit 8 of P1 clear, so it reads the
			// file the SFI read made current. For 450 bytes this reads 200, 200 and 50 bytes at
			// offsets 2, 202 and 402.
			String cmd = "01B0" + String.format("%04X", offset) + String.format("%02X", len);
			String part = pcsc().SendApdu(ByteStringConvertor.HexString2Bytes(cmd));
			if (part == null || !part.endsWith("9000")) {
				return "";
			}
			// Drops the trailing status word and keeps only the data.
			cert.append(part.substring(0, part.length() - 4));
			offset += len;
		}
		return cert.toString();
	}

	/**
	 * 签名
	 * 
	 * @param inputData 待签名数据
	 * @param kId 密钥标识 (01/02, 按证书容器)
	 * @param hashMode 摘要方式
	 * @return "ret" 为"0"表示成功, 否则为卡片状态字; "signData" 签名值(十六进制)
	 */
	public static Map<String, String> ComputeDigitalSignature(String inputData, String kId, byte hashMode) {
		Map<String, String> result = new HashMap<String, String>();
		PCSC p = pcsc();
		// The PIN is verified before the key is chosen and used.
		p.VerifyPin();
		// Set security environment: algorithm and the key of the container.
		p.SendApdu(ByteStringConvertor.HexString2Bytes("013382A606800101" + "8201" + kId));
		String data;
		try {
			data = ByteStringConvertor.Bytes2HexString(inputData.getBytes("UTF-8"));
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		// PSO hash with the data as hex. Lc is one byte, so this form holds up to 255 UTF-8 bytes.
		String hashCmd = "012A90" + String.format("%02X", hashMode & 0xFF) + String.format("%02X", data.length() / 2) + data;
		String hashRet = p.SendApdu(ByteStringConvertor.HexString2Bytes(hashCmd));
		if (hashRet == null || !hashRet.endsWith("9000")) {
			// "-1" stands for no answer at all. Otherwise the card's status word is returned.
			result.put("ret", hashRet == null ? "-1" : hashRet);
			return result;
		}
		// PSO COMPUTE DIGITAL SIGNATURE, with Le 00 asking for the whole signature.
		String signRet = p.SendApdu(ByteStringConvertor.HexString2Bytes("012A9E9A00"));
		if (signRet == null || !signRet.endsWith("9000")) {
			result.put("ret", signRet == null ? "-1" : signRet);
			return result;
		}
		result.put("ret", "0");
		// The status word is removed, so signData holds only the signature bytes.
		result.put("signData", signRet.substring(0, signRet.length() - 4));
		return result;
	}
}
