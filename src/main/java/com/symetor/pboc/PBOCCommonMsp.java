/*
 * Keeps EMV/PBOC data elements in one map keyed by tag, shared by terminal parameters and card
 * responses. WriteTag loads default terminal values and a fresh unpredictable number.
 * WriteTagQPboc runs it and then overrides a few entries for contactless use. The lookup methods
 * read the map back and return an empty string when a tag is absent. getFiveFive joins a fixed
 * list of tags as tag, length and value into one hex string, and resetTransactionMarkValue removes
 * card-returned results so they do not carry into the next transaction.
 */
package com.symetor.pboc;

import Utils.GlobalConstants;
import Utils.UtilTool;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * @explain 卡基本信息获取
 */
public class PBOCCommonMsp
{
	/**
	 * Keys are hex tags such as "9F02" plus a few named terminal settings such as "TAC_ONLINE";
	 * each entry holds a hex byte length, a value and a format string. A later put replaces the
	 * earlier entry for the same key.
	 */
	protected Map<String, TagLengthValue> Tag_Set = new HashMap<String, TagLengthValue>();

	protected int mCardType = GlobalConstants.CARD_TYPE_CREIT;

	
	/**
	 * 获取卡号
	 * 
	 * @return String
	 */
	protected String getCardNo() {
		

		// Prefers tag 5A with its F padding removed by deletePADF; when 5A is absent or empty, it
		// falls back to extracting the account from the track-2 data in tag 57.
		if(CommonHandle.getTagValue("5A", Tag_Set)!=null && !(CommonHandle.getTagValue("5A", Tag_Set).isEmpty()))
		{
			return CommonHandle.deletePADF(CommonHandle.getTagValue("5A", Tag_Set));
		}
		else
		{
			return CommonHandle.getAccountFromTwoTrack(CommonHandle.getTagValue("57", Tag_Set));  
		}
	}

	/**
	 * 返回卡内值
	 * 
	 * @param key
	 * @return
	 */
	protected String getTagValueForCard(String key) {
		String ret = "";
		// The card and terminal lookups read the same map and return identical results; an absent
		// tag gives an empty string.
		if (Tag_Set.get(key) != null) {
			ret = Tag_Set.get(key).getValue();
		}
		return ret;
	}

	/**
	 * 返回终端值
	 * 
	 * @param key
	 * @return
	 */
	protected String getTagValueForTerm(String key) {
		String ret = "";
		if (Tag_Set.get(key) != null) {
			ret = Tag_Set.get(key).getValue();
		}
		return ret;
	}

	/**
	 * 卡号获取
	 * 
	 * @param input
	 * @return
	 */
	protected String account(String input) {
		String accountNO = null;
		// Returns the characters before the first 'd' after lowercasing, so "1234567890d2512"
		// gives "1234567890". If the first character is 'd', the loop never runs and null is
		// returned.
		input = input.toLowerCase();
		for (int i = 0; !"d".equals(input.substring(i, i + 1)); i++) {
			accountNO = input.substring(0, i + 1);
		}
		return accountNO;
	}

	/**
	 * qPBOC终端参数写入
	 */
	protected void WriteTagQPboc() {
		// WriteTag must run first, because it writes its own 9F66 and 9C values that the lines
		// below then replace.
		WriteTag();
		Tag_Set.put("9F66", new TagLengthValue("04", "34800000", "n8"));// Terminal
																		// Transaction
																		// Qualifiers
		Tag_Set.put("9C", new TagLengthValue("01", "33", "n2"));
		Tag_Set.put("9F27", new TagLengthValue("01", "80", "n2"));
	}

	/**
	 * 终端参数写入
	 */
	protected void WriteTag() {
		Tag_Set.put("9F7A", new TagLengthValue("01", "01", "b")); // 增加电子现金标识
		// Amounts start at zero, and each WriteTag call overwrites any amount stored earlier.
		Tag_Set.put("9F02", new TagLengthValue("06", "000000000000", "n12")); // Amount
																				// Authorised
		Tag_Set.put("9F03", new TagLengthValue("06", "000000000000", "n12")); // 其他金额
		Tag_Set.put("5F2A", new TagLengthValue("02", "0156", "n3")); // 交易货币代码
		Tag_Set.put("9F3C", new TagLengthValue("02", "0156", "n3")); // 参考货币
		Tag_Set.put("9F1A", new TagLengthValue("02", "0156", "n3"));
		Tag_Set.put("9C", new TagLengthValue("01", "00", "n2")); // Transaction
																	// Type
		Tag_Set.put("5F57", new TagLengthValue("01", "20", "n2")); // Account
																	// Type
		Tag_Set.put("9F21", new TagLengthValue("03", "000000", "n6")); // Transaction
																		// Time
		String date = UtilTool.getDateTime();
		// The date value comes from UtilTool.getDateTime and is stored with a declared length of 3
		// bytes.
		Tag_Set.put("9A", new TagLengthValue("03", date, "n6")); // Transaction
																	// Date
		Tag_Set.put("9F1B", new TagLengthValue("04", "00000000", "b")); // Terminal
																			// Floor
		Tag_Set.put("RANDOM_PERCENT", new TagLengthValue("02", "100", "n4")); // 最大目标随机百分比
		Tag_Set.put("BIAS_MAXPERCENT", new TagLengthValue("02", "100", "n4")); // 偏向最大百分比
		Tag_Set.put("BIAS_RANDOM", new TagLengthValue("02", "1000", "n4"));
		Tag_Set.put("TRAN_DETAIL", new TagLengthValue("01", "01", "n2")); // 是否读终端交易明细
		Tag_Set.put("95", new TagLengthValue("05", "0000000000", "b"));
		Tag_Set.put("TSI", new TagLengthValue("02", "0000", "b"));// 交易状态信息
		// Lengths are hex byte counts: "14" is 20 bytes, matching the 40 hex digits of this value,
		// just as "06" matches the 12 digits of 9F02.
		Tag_Set.put("9F4E", new TagLengthValue("14", "0000000000000000000000000000000000000000", "n20"));// 收单方标识
		Tag_Set.put("8A", new TagLengthValue("02", "00", "an2"));// 授权应答码(固定为"00")
		Tag_Set.put("9F35", new TagLengthValue("01", "35", "n2")); // Terminal
																	// Type
		Tag_Set.put("9F33", new TagLengthValue("03", "2008C0", "b")); // Terminal
																		// Capabilities
		Tag_Set.put("9F40", new TagLengthValue("05", "8C00B05005", "b")); // Additional
																			// Terminal
																			// Capabilities
		Tag_Set.put("5F36", new TagLengthValue("01", "02", "n1")); // Transaction
																	// Currency
																	// Exponent
		Tag_Set.put("9F66", new TagLengthValue("04", "74800000", "b")); // Terminal
																		// Transaction
																		// Qualifiers

		unknown();
		Tag_Set.put("9F09", new TagLengthValue("02", "0020", "b"));// Version
																	// Number
																	// Terminal
		Tag_Set.put("9F34", new TagLengthValue("03", "420300", "b")); // Cardholder
																		// Verification
																		// Method
																		// Results
		Tag_Set.put("9F41", new TagLengthValue("04", "00000000", "var|n|4-8"));// Transaction
																				// Sequence
																				// Counter(终端产生流水号)
		Tag_Set.put("DF60", new TagLengthValue("01", "00", "b"));// 选择应用标识
		Tag_Set.put("TAC_ONLINE", new TagLengthValue("05", "D8683CF800", "b"));// TAC
																				// ONLINE
		Tag_Set.put("TAC_DEFAULT", new TagLengthValue("05", "D8603CA800", "b"));// TAC
																				// DEFAULT
		Tag_Set.put("MAN_ONLINE", new TagLengthValue("01", "00", "b"));// IC脱机最大金额

	}

	/**
	 * 生成8位十六进制的不可预知数并写入 9F37
	 */
	protected void unknown() {
		SecureRandom r = new SecureRandom();
		// Math.abs keeps the value non-negative, so toHexString gives at most eight lowercase hex
		// digits.
		String hex = Integer.toHexString(java.lang.Math.abs(r.nextInt()));
		int len = hex.length();
		if (len < 8) {
			// Left-pads with zeros to exactly eight digits (four bytes), so a value of 0x1a2b
			// becomes "00001a2b".
			for (int i = 0; i < 8 - len; i++) {
				hex = "0" + hex;
			}
		}
		Tag_Set.put("9F37", new TagLengthValue("04", hex, "b"));
	}


	/**
	 * @return 55域数据
	 */
	public String getFiveFive() {
		// Concatenates 15 tags in fixed order, each as tag, then length, then value. For example,
		// 9F37 with length "04" and value "00001a2b" contributes "9F370400001a2b". It reads
		// whatever the map holds at call time, so it reflects the latest WriteTag and card
		// responses.
		String FiveFive = "9F26" + CommonHandle.getTagLength("9F26", Tag_Set) // 应用密文
				+ CommonHandle.getTagValue("9F26", Tag_Set) + "9F27" // 应用信息数据(CID)
				+ CommonHandle.getTagLength("9F27", Tag_Set) + CommonHandle.getTagValue("9F27", Tag_Set) + "9F10"
				+ CommonHandle.getTagLength("9F10", Tag_Set) // 发卡行应用数据
				+ CommonHandle.getTagValue("9F10", Tag_Set) + "9F37" // 不可预知数
				+ CommonHandle.getTagLength("9F37", Tag_Set) + CommonHandle.getTagValue("9F37", Tag_Set) + "9F36" // 应用交易计数器
				+ CommonHandle.getTagLength("9F36", Tag_Set) + CommonHandle.getTagValue("9F36", Tag_Set) + "95" // 终端验证结果
				+ CommonHandle.getTagLength("95", Tag_Set) + CommonHandle.getTagValue("95", Tag_Set) + "9A" // 交易日期
				+ CommonHandle.getTagLength("9A", Tag_Set) + CommonHandle.getTagValue("9A", Tag_Set) + "9C" // 交易类型
				+ CommonHandle.getTagLength("9C", Tag_Set) + CommonHandle.getTagValue("9C", Tag_Set) + "9F02" // 授权金额
				+ CommonHandle.getTagLength("9F02", Tag_Set) + CommonHandle.getTagValue("9F02", Tag_Set) + "5F2A" // 交易货币代码
				+ CommonHandle.getTagLength("5F2A", Tag_Set) + CommonHandle.getTagValue("5F2A", Tag_Set) + "82" // 应用交互特征
				+ CommonHandle.getTagLength("82", Tag_Set) + CommonHandle.getTagValue("82", Tag_Set) + "9F1A" // 终端国家代码
				+ CommonHandle.getTagLength("9F1A", Tag_Set) + CommonHandle.getTagValue("9F1A", Tag_Set) + "9F03" // 其他金额
				+ CommonHandle.getTagLength("9F03", Tag_Set) + CommonHandle.getTagValue("9F03", Tag_Set) + "9F33" // 终端性能
				+ CommonHandle.getTagLength("9F33", Tag_Set) + CommonHandle.getTagValue("9F33", Tag_Set) + "9F34" // 持卡人验证结果
				+ CommonHandle.getTagLength("9F34", Tag_Set) + CommonHandle.getTagValue("9F34", Tag_Set);
		return FiveFive;
	}
	protected void resetTransactionMarkValue(){
		// Removes the cryptogram, CID, issuer application data, ATC, and issuer authentication and
		// script tags, so values from an earlier transaction cannot appear in the next getFiveFive
		// string.
		Tag_Set.remove("9F26");//应用密文
		Tag_Set.remove("9F27");//应用信息数据(CID)
		Tag_Set.remove("9F10");//发卡行应用数据
		Tag_Set.remove("9F36");//应用交易计数器
		Tag_Set.remove("91");//发卡行认证数据
		Tag_Set.remove("71");//发卡行脚本
		Tag_Set.remove("72");//发卡行脚本
	}
	
	
}
