package com.symetor.pboc;

import Log.BTCLogManager;

import Utils.GlobalConstants;

import java.util.Map;

/**
 * @描述：发卡行认证 EXTERNAL AUTHENTICATE (0082)
 */
public class IssueCardBankVerify {
	private PBOC pboc = null;
	protected Map<String, TagLengthValue> Tag_Set = null;

	/**
	 * @param pboc 交易管理类
	 * @param Tag_Set 存放数据元
	 */
	public IssueCardBankVerify(PBOC pboc, Map<String, TagLengthValue> Tag_Set) {
		this.pboc = pboc;
		this.Tag_Set = Tag_Set;
	}

	/**
	 * @return GlobalConstants.ISSUEDVEFIRYSUCC 认证成功, ISSUEDVEFIRYFAIL 失败(TVR字节5位7置位)
	 */
	public int performIssueCardBankVerify() throws Exception {
		String data = CommonHandle.getTagValue("91", Tag_Set);
		// The issuer authentication data (91) from the online response is sent unchanged. Lc is
		// its byte count, and no Le follows.
		String apdu = "00820000" + String.format("%1$02X", data.length() / 2) + data;
		BTCLogManager.logI("发卡行认证请求=[" + apdu + "]");
		String ret = pboc.RunScript(apdu);
		BTCLogManager.logI("发卡行认证响应=[" + ret + "]");
		// TSI byte 1 bit 5: issuer authentication was performed.
		UpdateOperateResult.updateTSI(Tag_Set, 1, 5);
		if (ret != null && ret.endsWith("9000")) {
			return GlobalConstants.ISSUEDVEFIRYSUCC;
		}
		// No response or any status other than 9000 counts as failure and sets TVR byte 5 bit 7.
		UpdateOperateResult.updateTVR(Tag_Set, 5, 7);
		return GlobalConstants.ISSUEDVEFIRYFAIL;
	}
}
