package com.symetor.pboc;

import Log.BTCLogManager;

import java.util.Map;

/**
 * @描述：读取卡片数据 GET DATA (80CA)
 */
public class GetData {
	private PBOC pboc = null;
	protected Map<String, TagLengthValue> Tag_Set = null;

	/** 电子现金余额、上限、单笔限额、ATC、上次联机ATC */
	private static final String[] DATA_TAGS = { "9F79", "9F77", "9F78", "9F36", "9F13" };

	/**
	 * @param pboc 交易管理类
	 * @param Tag_Set 存放数据元
	 */
	public GetData(PBOC pboc, Map<String, TagLengthValue> Tag_Set) {
		this.pboc = pboc;
		this.Tag_Set = Tag_Set;
	}

	/**
	 * @描述：读取电子现金及计数器数据元
	 */
	public void performGetData() throws Exception {
		for (String tag : DATA_TAGS) {
			getTLV(tag);
		}
	}

	/**
	 * @描述：读取日志格式9F4F, 读记录前调用
	 */
	public void performGet9F4F() throws Exception {
		getTLV("9F4F");
	}

	/**
	 * Sends GET DATA for one tag and stores the returned value; a card that has no such data
	 * leaves Tag_Set unchanged.
	 */
	private boolean getTLV(String tag) throws Exception {
		// P1 P2 carry the requested tag. The trailing 00 is Le.
		String apdu = "80CA" + tag + "00";
		String result = pboc.RunScript(apdu);
		BTCLogManager.logI("GET DATA " + tag + " 响应=[" + result + "]");
		// The response must hold the tag, a length byte and the status word. For "9F79" that is at
		// least 10 hex characters.
		if (result == null || !result.endsWith("9000") || result.length() < 4 + tag.length() + 2) {
			return false;
		}
		// The response is tag, one-byte length and value, followed by the status word.
		int start = tag.length();
		String length = result.substring(start, start + 2);
		int len = Integer.valueOf(length, 16);
		start += 2;
		// A value that would run into the status word is ignored rather than truncated.
		if (start + len * 2 > result.length() - 4) {
			return false;
		}
		Tag_Set.put(tag, new TagLengthValue(length, result.substring(start, start + len * 2), "b"));
		return true;
	}
}
