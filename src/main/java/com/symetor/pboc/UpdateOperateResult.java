/*
 * Sets single bits in the TVR (tag 95, five bytes) or the TSI entry (two bytes), both held as hex
 * strings in a tag map, replacing the entry with a new TagLengthValue that keeps the old length
 * and data type. Both methods return 0 on success and -1 on an empty value or rejected index.
 */
package com.symetor.pboc;

import Log.BTCLogManager;

import java.util.Map;

/**
 * @描述：更新操作结果类
 */
public class UpdateOperateResult {
	// 更新TVR
	public static int updateTVR(Map<String , TagLengthValue> tag_term, int bytIndex, int bitIndex) {
		int status = -1;
		int ret=-1;
		Long tvr = 0L;
		String TVR = CommonHandle.getTagValue("95",tag_term);		
		if(TVR.equals("")){
			return ret;
		}
		if(bytIndex*2 > TVR.length()||bytIndex>5){
			BTCLogManager.logI("更新TVR失败     原因=[字节index不合法]");
			return status;
		}
		if(bitIndex< 1 || bitIndex>8){
			BTCLogManager.logI("更新TVR失败     原因=[位index不合法]");
			return status;
		}
		// Bytes and bits count from 1, bit 8 most significant: byte 4 bit 7 gives index 25, so
		// 0x8000000000>>25 is 0x4000, written as "0000004000".
		int index = (bytIndex-1) * 8 - 1 + (9 -bitIndex);
		tvr = Long.valueOf(TVR,16) | Long.valueOf("8000000000",16)>>index;
		String tvrValue = String.format("%1$010x", tvr);
		tag_term.put("95", new TagLengthValue(tag_term.get("95").getLength(),tvrValue,tag_term.get("95").getDataType()));
		return 0;
	}
	// 更新TSI
	public static int updateTSI(Map<String , TagLengthValue> tag_term, int bytIndex,int bitIndex) {
		int status = -1;
		int ret=-1;
		Long tsi = 0L;
		String TSI = CommonHandle.getTagValue("TSI",tag_term);
		if(TSI.equals("")){
			return ret;
		}
		if(bytIndex > TSI.length()/2 || bytIndex < 0){
			BTCLogManager.logI("更新TSI失败     原因=[字节index不合法]");
			return status;
		}
		if(bitIndex>8 || bitIndex<0){
			BTCLogManager.logI("更新TSI失败     原因=[位index不合法]");
			return status;
		}
		int index = (bytIndex-1) * 8 - 1 + (9-bitIndex);
		
		// Same numbering over two bytes: byte 2 bit 6 gives index 10 and mask 0x0020, padded to
		// four hex digits.
		tsi = Long.valueOf(TSI,16) | Long.valueOf("8000",16)>>index;
		String TsiValue = String.format("%1$04x", tsi);
		tag_term.put("TSI", new TagLengthValue(tag_term.get("TSI").getLength(),TsiValue,tag_term.get("TSI").getDataType()));
		return 0;
	}
}
