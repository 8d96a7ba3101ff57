package com.symetor.pboc;

import Log.BTCLogManager;

import Utils.GlobalConstants;

import java.util.Map;

/**
 * @描述：联机交易处理, 根据第一次GENERATE AC的结果决定是否联机
 */
public class OnLineTransactionHandle {
	private PBOC pboc = null;
	protected Map<String, TagLengthValue> Tag_Set = null;

	/**
	 * @param pboc 交易管理类
	 * @param Tag_Set 存放数据元
	 */
	public OnLineTransactionHandle(PBOC pboc, Map<String, TagLengthValue> Tag_Set) {
		this.pboc = pboc;
		this.Tag_Set = Tag_Set;
	}

	/**
	 * @return GlobalConstants.AUTHORIZEONLINE 卡片要求联机(ARQC); ENDTRANSACTION 卡片已批准或拒绝(TC/AAC);
	 *         SUSPENDTRANSACTION 无密文信息
	 */
	public int performOnLineTransactionHanle() throws Exception {
		String CID = CommonHandle.getTagValue("9F27", Tag_Set);
		BTCLogManager.logI("联机交易处理,9F27=" + CID);
		if (CID.equals("")) {
			return GlobalConstants.SUSPENDTRANSACTION;
		}
		// The two high bits of the cryptogram information give the cryptogram type.
		int type = Integer.valueOf(CID, 16) & 0xC0;
		if (type == 0x80) {
			return GlobalConstants.AUTHORIZEONLINE;
		}
		return GlobalConstants.ENDTRANSACTION;
	}
}
