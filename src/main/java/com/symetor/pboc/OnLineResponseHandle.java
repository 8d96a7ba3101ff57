package com.symetor.pboc;

import Log.BTCLogManager;

import Utils.GlobalConstants;

import java.util.Map;

/**
 * @描述：联机响应处理, 解析后台返回的IC卡数据(55域)
 */
public class OnLineResponseHandle {
	private PBOC pboc = null;
	protected Map<String, TagLengthValue> Tag_Set = null;

	/**
	 * @param pboc 交易管理类
	 * @param Tag_Set 存放数据元
	 */
	public OnLineResponseHandle(PBOC pboc, Map<String, TagLengthValue> Tag_Set) {
		this.pboc = pboc;
		this.Tag_Set = Tag_Set;
	}

	/**
	 * @param onLineStatus 联机状态
	 * @param onLineResponseData 后台返回的IC卡数据(TLV)
	 * @return GlobalConstants.ISSUEDBANKVERIFY 需要发卡行认证(返回了91且卡片支持发卡行认证); 否则 -1
	 */
	public int performOnlineResponseHandle(int onLineStatus, String onLineResponseData) {
		// Any status other than ONLINE_SUCCESS skips parsing and leaves Tag_Set unchanged.
		if (onLineStatus != GlobalConstants.ONLINE_SUCCESS.intValue()) {
			return -1;
		}
		CommonHandle.parseOnLineResponseData(Tag_Set, onLineResponseData);
		String issuerAuthData = CommonHandle.getTagValue("91", Tag_Set);
		String AIP = CommonHandle.getTagValue("82", Tag_Set);
		BTCLogManager.logI("联机响应处理,91=" + issuerAuthData + ",AIP=" + AIP);
		// AIP byte 1 bit 3: issuer authentication is supported.
		if (!issuerAuthData.equals("") && AIP.length() >= 2 && CommonHandle.getDesignateCharactor(AIP, 1, 3) == 1) {
			return GlobalConstants.ISSUEDBANKVERIFY;
		}
		return -1;
	}
}
