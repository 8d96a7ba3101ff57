package com.symetor.pboc;

import Log.BTCLogManager;

import java.util.Map;

/**
 * @描述：处理限制 (应用版本号、生效日期、失效日期检查)
 */
public class HandleRestriction {
	private PBOC pboc = null;
	protected Map<String, TagLengthValue> Tag_Set = null;

	/**
	 * @param pboc 交易管理类
	 * @param Tag_Set 存放数据元
	 */
	public HandleRestriction(PBOC pboc, Map<String, TagLengthValue> Tag_Set) {
		this.pboc = pboc;
		this.Tag_Set = Tag_Set;
	}

	/**
	 * @描述：执行处理限制，结果写入TVR第2字节
	 */
	public void performHandleRestriction() throws Exception {
		// 应用版本号: 卡片(9F08)与终端(9F09)不同, TVR 字节2位8
		String cardVersion = CommonHandle.getTagValue("9F08", Tag_Set);
		String termVersion = CommonHandle.getTagValue("9F09", Tag_Set);
		// The versions are compared only when both are present, ignoring the case of the hex
		// digits.
		if (!cardVersion.equals("") && !termVersion.equals("") && !cardVersion.equalsIgnoreCase(termVersion)) {
			BTCLogManager.logI("处理限制,应用版本号不同");
			UpdateOperateResult.updateTVR(Tag_Set, 2, 8);
		}
		// 失效日期(5F24): 已过期, TVR 字节2位7
		String expireDate = CommonHandle.getTagValue("5F24", Tag_Set);
		// Only a 6-character date is checked. A compare result of 1 sets the expired bit.
		if (expireDate.length() == 6 && CommonHandle.compareDateWithCurrent(expireDate) == 1) {
			BTCLogManager.logI("处理限制,应用已过期");
			UpdateOperateResult.updateTVR(Tag_Set, 2, 7);
		}
		// 生效日期(5F25): 尚未生效, TVR 字节2位6
		String effectDate = CommonHandle.getTagValue("5F25", Tag_Set);
		// A compare result of 2 means the date is still ahead, which sets the not-yet-effective
		// bit.
		if (effectDate.length() == 6 && CommonHandle.compareDateWithCurrent(effectDate) == 2) {
			BTCLogManager.logI("处理限制,应用尚未生效");
			UpdateOperateResult.updateTVR(Tag_Set, 2, 6);
		}
	}
}
