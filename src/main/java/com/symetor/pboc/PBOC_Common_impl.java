/*
 * Keeps one map from EMV tag name to TagLengthValue that serves as the working data set of a
 * transaction. WriteTag fills terminal defaults and a fresh 9F37 random value, and WriteTagQPboc
 * layers QPBOC overrides on top of it. Reads go through the map: getCardNo derives the card number
 * from 5A or 57, and getFiveFive joins fifteen tags into the field 55 string. Card-result tags
 * such as 9F26, 9F10, 9F36 and 82 are not written here and must be in the map before getFiveFive
 * is called. resetTransactionMarkValue clears result tags between transactions.
 */
package com.symetor.pboc;

import Utils.GlobalConstants;
import Utils.UtilTool;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class PBOC_Common_impl {
	/**
	 * 用于记录EMV标签
	 */
	protected Map<String, TagLengthValue> Tag_Set = new HashMap<String, TagLengthValue>();
	protected int mCardType = GlobalConstants.CARD_TYPE_CREIT;

	/**
	 * 根据EMV标签获取卡号
	 * 
	 * @return
	 */
	protected String getCardNo() {
		String cardNum = null;
		//根据EMV标签页面获取卡号
		String tmp = CommonHandle.getTagValue("5A", this.Tag_Set);
		// Tag 5A is used when present and non-empty; otherwise the account is cut from the tag 57
		// data by CommonHandle.getAccountFromTwoTrack.
		if (tmp == null || tmp.isEmpty()) {
			//根据2磁道数据获取卡号
			tmp = CommonHandle.getTagValue("57", this.Tag_Set);
			cardNum = CommonHandle.getAccountFromTwoTrack(tmp);
		}else {
			cardNum = CommonHandle.getTagValue("5A", this.Tag_Set);
			cardNum = CommonHandle.deletePADF(cardNum);
		}
		return cardNum;
	}
	
	/**
	 * Returns "" rather than null when the key is absent; it does the same lookup as
	 * getTagValueForTerm.
	 */
	protected String getTagValueForCard(String Key) {
		String result = "";
		if (Tag_Set.get(Key) != null) {
			TagLengthValue tmpTLV = Tag_Set.get(Key);
			result = tmpTLV.getValue();
		}
		return result;
	}

	protected String getTagValueForTerm(String key) {
		String result = "";
		if (Tag_Set.get(key) != null) {
			TagLengthValue tmpTLV = Tag_Set.get(key);
			result = tmpTLV.getValue();
		}
		return result;
	}

	/**
	 * Returns the part of s before the first 'd' or 'D' (the input is lowercased first), e.g.
	 * "1234D5678" gives "1234". If s starts with 'd' the result is null, and with no 'd' at all
	 * substring runs past the end and throws StringIndexOutOfBoundsException.
	 */
	protected String account(String s) {
		String accountNO = null;
		String lowerString = s.toLowerCase();
		for (int i = 0;; i++) {
			String now = lowerString.substring(i, i + 1);
			if ("d".equals(now)) {
				break;
			} else {
				accountNO = lowerString.substring(0, i + 1);
			}
		}
		return accountNO;
	}

    /**
     * 写入QPBOC交易所需要的终端参数
     */
    protected  void WriteTagQPboc() {
    	// WriteTag must run first, because its own puts of 9F66 and 9C would otherwise replace the
    	// QPBOC values set below.
    	this.WriteTag();
        Tag_Set.put("9F66", new TagLengthValue("04","34800000", "n8"));
        Tag_Set.put("9C", new TagLengthValue("01","33", "n2"));
        Tag_Set.put("9F27", new TagLengthValue("01","80", "n2"));
    }
    
    protected void WriteTag() {
    	Tag_Set.put("9F7A", new TagLengthValue("01","01", "b"));
        Tag_Set.put("9F02", new TagLengthValue("06","000000000000", "n12"));
        Tag_Set.put("9F03", new TagLengthValue("06","000000000000", "n12"));
        Tag_Set.put("5F2A", new TagLengthValue("02","0156", "n3"));
        Tag_Set.put("9F3C", new TagLengthValue("02","0156", "n3"));
        Tag_Set.put("9F1A", new TagLengthValue("02","0156", "n3"));
        Tag_Set.put("9C", new TagLengthValue("01","00", "n2"));
        Tag_Set.put("5F57", new TagLengthValue("01","20", "n2"));
        Tag_Set.put("9F21", new TagLengthValue("03","000000", "n6"));
        // 9A takes its value from UtilTool.getDateTime at the moment of the call, so calling
        // WriteTag again refreshes the date.
        String date=UtilTool.getDateTime();
        Tag_Set.put("9A", new TagLengthValue("03",date, "n6"));
        Tag_Set.put("9F1B", new TagLengthValue("04","00000000", "b"));
        Tag_Set.put("RANDOM_PERCENT", new TagLengthValue("02","100", "n4"));
        Tag_Set.put("BIAS_MAXPERCENT", new TagLengthValue("02","100", "n4"));
        Tag_Set.put("BIAS_RANDOM", new TagLengthValue("02","1000", "n4"));
        Tag_Set.put("TRAN_DETAIL", new TagLengthValue("01","01", "n2"));
        Tag_Set.put("95", new TagLengthValue("05","0000000000", "b"));
        Tag_Set.put("TSI", new TagLengthValue("02","0000", "b"));
        Tag_Set.put("9F4E", new TagLengthValue("14","0000000000000000000000000000000000000000", "n20"));
        Tag_Set.put("8A", new TagLengthValue("02","00", "an2"));
        Tag_Set.put("9F35", new TagLengthValue("01","35", "n2"));
        Tag_Set.put("9F33", new TagLengthValue("03","2008C0", "b"));
        Tag_Set.put("9F40", new TagLengthValue("05","8C00B05005", "b"));
        Tag_Set.put("5F36", new TagLengthValue("01","02", "n1"));
        Tag_Set.put("9F66", new TagLengthValue("04","74800000", "b"));
        // Each WriteTag call puts a new random 9F37 into the map.
        unknown();
        Tag_Set.put("9F09", new TagLengthValue("02","0020", "b"));
        Tag_Set.put("9F34", new TagLengthValue("03","420300", "b"));
        Tag_Set.put("9F41", new TagLengthValue("04","00000000", "var|n|4-8"));
        Tag_Set.put("DF60", new TagLengthValue("01","00", "b"));
        Tag_Set.put("TAC_ONLINE", new TagLengthValue("05","D8683CF800", "b"));
        Tag_Set.put("TAC_DEFAULT", new TagLengthValue("05","D8603CA800", "b"));
        Tag_Set.put("MAN_ONLINE", new TagLengthValue("01","00", "b"));
    }
    
    /**
     * 生成8位十六进制随机数写入9F37
     */
    protected void unknown() {
		SecureRandom r = new SecureRandom();
		// Math.abs returns a value from 0 to 0x7fffffff except for Integer.MIN_VALUE, which stays
		// negative and prints as "80000000"; either way the hex text is at most 8 lowercase
		// characters.
		String str = Integer.toHexString(Math.abs(r.nextInt()));
		int length = str.length();
		// Left-pads with zeros to 8 characters, e.g. "1a2b" (length 4) becomes "00001a2b",
		// matching the 4-byte length "04".
		if (length < 8) {
			for (int i = 0; i < 8 - length; i++) {
				str = "0" + str;
			}
		}
		Tag_Set.put("9F37", new TagLengthValue("04",str,"b"));
	}
    
    /**
     * 获取55域
     * @return
     */
    public String getFiveFive(){
		// Each tag contributes its name, then CommonHandle.getTagLength, then its value, in this
		// fixed order; the order of tags in the result follows this expression alone.
		String FiveFive = "9F26" + CommonHandle.getTagLength("9F26", Tag_Set) + CommonHandle.getTagValue("9F26", Tag_Set)  // 9F26-------ac
                + "9F27" + CommonHandle.getTagLength("9F27", Tag_Set) + CommonHandle.getTagValue("9F27", Tag_Set)   // 9F27-------cryptogram information data
                + "9F10" + CommonHandle.getTagLength("9F10", Tag_Set) + CommonHandle.getTagValue("9F10",Tag_Set)  // 9F10-------IAD
                + "9F37" + CommonHandle.getTagLength("9F37", Tag_Set) + CommonHandle.getTagValue("9F37",Tag_Set)  // 9F37-------unpredictable number
                + "9F36" + CommonHandle.getTagLength("9F36", Tag_Set) + CommonHandle.getTagValue("9F36",Tag_Set)  // 9F36-------atc
                + "95" + CommonHandle.getTagLength("95",Tag_Set) + CommonHandle.getTagValue("95",Tag_Set)   // 95----------TVR
                + "9A" + CommonHandle.getTagLength("9A",Tag_Set) + CommonHandle.getTagValue("9A",Tag_Set)   // 9A----------date
                + "9C" + CommonHandle.getTagLength("9C",Tag_Set) + CommonHandle.getTagValue("9C",Tag_Set)   //9C_Transaction type
                + "9F02" + CommonHandle.getTagLength("9F02",Tag_Set) + CommonHandle.getTagValue("9F02", Tag_Set)   //9F02------amount
                + "5F2A" + CommonHandle.getTagLength("5F2A",Tag_Set) + CommonHandle.getTagValue("5F2A",Tag_Set)   //Terminal currency code
                + "82" + CommonHandle.getTagLength("82",Tag_Set) + CommonHandle.getTagValue("82", Tag_Set)   // 82__________AIP
                + "9F1A" + CommonHandle.getTagLength("9F1A",Tag_Set) + CommonHandle.getTagValue("9F1A",Tag_Set)   //9F1A_Terminal country code
                + "9F03" + CommonHandle.getTagLength("9F03",Tag_Set) + CommonHandle.getTagValue("9F03",Tag_Set)   //9F03_Other amount
                + "9F33" + CommonHandle.getTagLength("9F33",Tag_Set) + CommonHandle.getTagValue("9F33",Tag_Set)   //9F33_Terminal capabilities
                + "9F34" + CommonHandle.getTagLength("9F34",Tag_Set) + CommonHandle.getTagValue("9F34",Tag_Set);   //9F34_CVM result
        return FiveFive ;
	}
	
	/**
	 * Removes the card's cryptogram and issuer-response entries so that the next transaction
	 * cannot reuse them. It also removes the 9F27 set by WriteTagQPboc, so calling it after that
	 * method leaves 9F27 absent.
	 */
	protected void resetTransactionMarkValue() {
		this.Tag_Set.remove("9F26");
        this.Tag_Set.remove("9F27");
        this.Tag_Set.remove("9F10");
        this.Tag_Set.remove("9F36");
        this.Tag_Set.remove("91");
        this.Tag_Set.remove("71");
        this.Tag_Set.remove("72");
	}
}
