package com.symetor.pboc;

import Log.BTCLogManager;

import Utils.berTLV;
import Utils.byteUtilities;

import java.util.Map;

/**
 * @描述：应用初始化 GET PROCESSING OPTIONS (80A8)
 */
public class GPO {
	private PBOC pboc = null;
	protected Map<String, TagLengthValue> Tag_Set = null;

	/**
	 * @param pboc 交易管理类
	 * @param Tag_Set 存放数据元
	 */
	public GPO(PBOC pboc, Map<String, TagLengthValue> Tag_Set) {
		this.pboc = pboc;
		this.Tag_Set = Tag_Set;
	}

	/**
	 * @描述：执行GPO，把卡片返回的AIP(82)、AFL(94)及其它数据元存入Tag_Set
	 * @return 卡片响应
	 * @throws Exception 卡片未返回9000
	 */
	public String performGPO() throws Exception {
		// PDOL (9F38) comes from the SELECT response; its data is the terminal values it asks for.
		String PDOL = CommonHandle.getTagValue("9F38", Tag_Set);
		String pdolData = CommonHandle.getDOLValue(Tag_Set, PDOL);
		// The command data is template 83 around the PDOL data, with a one-byte length. With no
		// PDOL this is "8300". Four bytes of PDOL data give "8304" plus 8 hex characters.
		String data = "83" + String.format("%1$02X", pdolData.length() / 2) + pdolData;
		// Lc is the byte count of the template. The trailing 00 is Le.
		String apdu = "80A80000" + String.format("%1$02X", data.length() / 2) + data + "00";
		BTCLogManager.logI("GPO请求=[" + apdu + "]");
		String ret = pboc.RunScript(apdu);
		BTCLogManager.logI("GPO响应=[" + ret + "]");
		// Besides 9000, at least a tag byte and a length byte must come before the status word.
		if (ret == null || !ret.endsWith("9000") || ret.length() < 8) {
			throw new Exception("GPO失败:" + ret);
		}
		String body = ret.substring(0, ret.length() - 4);
		String tag = body.substring(0, 2);
		if (tag.equals("80")) {
			// Format 1: 80 L AIP(2 bytes) AFL(4 bytes each).
			int start = 2;
			String lenHigh = body.substring(start, start + 2);
			start += 2;
			// BER length: when the high bit is set, the low 7 bits count the length bytes that
			// follow, and those are skipped. With 81 xx, one more byte is skipped.
			if ((Integer.valueOf(lenHigh, 16) & 0x80) != 0) {
				start += (Integer.valueOf(lenHigh, 16) & 0x7F) * 2;
			}
			// AIP is the first 2 bytes (4 hex characters). Everything after it up to the status
			// word is the AFL.
			String AIP = body.substring(start, start + 4);
			String AFL = body.substring(start + 4);
			Tag_Set.put("82", new TagLengthValue("02", AIP, "b"));
			Tag_Set.put("94", new TagLengthValue(String.format("%1$02X", AFL.length() / 2), AFL, "var"));
		} else if (tag.equals("77")) {
			// Format 2: a template of TLV data elements.
			berTLV.resolveBerTLV(byteUtilities.hexToByteArray(body), Tag_Set);
		} else {
			throw new Exception("GPO响应格式错误:" + ret);
		}
		return ret;
	}
}
