/*
 * Runs a bank script sent as a hex TLV string: parseBankScript walks the string, stores every
 * parsed tag in the shared Tag_Set map and collects the values of tag "86" as commands, and
 * runScript sends them in order through PBOC.RunScript. runScript leaves its outcome in dealResult
 * and commandSeq, which getRetData then turns into a status string. performBankScriptHandle is the
 * entry point and stores that string under "script" whether the run ends normally or throws. The
 * caller must set currentScriptType before the run, because it decides which TVR bit is set when a
 * command fails.
 */
package com.symetor.pboc;

import Log.BTCLogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BankScriptHandle {

	/**
	 * Channel that each extracted command is sent through.
	 */
	PBOC pboc = null;
	
	public String currentScriptType = "";

	// 执行的标识，0：未执行，1：执行失败，2：执行成功
	int dealResult = 0;
	
	/**
	 * 1-based position of the last command sent, or 0 if none was sent; getRetData reads it.
	 */
	int commandSeq = 0;

	String scriptIdentify = "";

	/**
	 * The constructor replaces this map with the caller's own map, so every tag written here is
	 * visible to the caller.
	 */
	protected Map<String, TagLengthValue> Tag_Set = new HashMap<String, TagLengthValue>();

	public BankScriptHandle(PBOC pboc, Map<String, TagLengthValue> Tag_Set) {
		this.pboc = pboc;
		this.Tag_Set = Tag_Set;
	}

	/**
	 * @param Script 脚本串
	 * @return  脚本处理结果
	 * @throws Exception
	 */
	public String performBankScriptHandle(String Script) throws Exception {
		// Even when the run throws, the status string is built and stored before the exception is
		// rethrown, so the caller can still read how far the run got.
		try {
			runScript(Script);
		} catch (Exception ex) {
			String retData = getRetData();
			BTCLogManager.logI("BankScriptHandle,performBankScriptHandle,retData="+retData);
			Tag_Set.put("script", new TagLengthValue("05", retData, "b"));
			throw ex;
		}
		// 执行成功
		UpdateOperateResult.updateTSI(Tag_Set, 1, 3);
		String retData = getRetData();
		
		BTCLogManager.logI("BankScriptHandle,performBankScriptHandle,retData="+retData);
		Tag_Set.put("script", new TagLengthValue("05", retData, "b"));
		return retData;
	}

	/**
	 * 逐条执行脚本
	 * 
	 * @param scirpt
	 *            (脚本串)
	 * @throws Exception
	 */
	private String runScript(String scirpt) throws Exception {
		// Becomes "1001" when a command's status stops the run; performBankScriptHandle ignores
		// this return value.
		String ret = "0000";

		// 解析脚本，提取86指令
		ArrayList<String> command = new ArrayList<String>();
		command = parseBankScript(scirpt);
		int i = 0;
		for (i = 0; i < command.size(); i++) {
			commandSeq=i+1;
			try {
				String response = this.pboc.RunScript(command.get(i));
				// Takes SW1, the byte just before the last one. For example, a response ending in
				// "9000" yields "90".
				String sw1 = response.substring(response.length() - 4,response.length() - 2);
				// Any other SW1 marks the run as failed and skips the remaining commands. An empty
				// command list leaves dealResult at 0.
				if (sw1.equals("90") || sw1.equals("62") || sw1.equals("63")) {
					dealResult = 2;
					continue;
				} else {

					if (currentScriptType.equals("71")) {
						// 71的脚本异常，TVR.6.5 修改为1为
						UpdateOperateResult.updateTVR(Tag_Set, 5, 6);
					} else if (currentScriptType.equals("72")) {
						// 72的脚本异常，TVR.6.4 修改为1为
				        UpdateOperateResult.updateTVR(Tag_Set, 5, 5);
					}
					dealResult = 1;
					ret = "1001";
					break;
				}
			} catch (Exception e) {
				if (currentScriptType.equals("71")) {
					// 71的脚本异常，TVR.6.5 修改为1为
					UpdateOperateResult.updateTVR(Tag_Set, 5, 6);
				} else if (currentScriptType.equals("72")) {
					// 72的脚本异常，TVR.6.4 修改为1为
			        UpdateOperateResult.updateTVR(Tag_Set, 5, 5);
				}
				// If the first command throws, the run counts as not executed (0); a later throw
				// counts as failed (1).
				if (i==0) {
					dealResult = 0;
				}else{
					dealResult = 1;
				}
				throw e;
			}
		}
		return ret;
	}

	private ArrayList<String> parseBankScript(String script) {
		ArrayList<String> apduList = new ArrayList<String>();
		int start = 0;
		String tag = "";
		String L = "";
		String value = "";
		int leng = 0;
		// An empty script returns an empty list.
		if (script.equals("")) {
		} else {
			tag = script.substring(start, 2);
			while (start < script.length()) {
				tag = script.substring(start, start + 2);
				// A first tag byte such as 9F, with bits 10011111, ends in five ones, so the tag
				// takes two bytes (four hex characters), for example "9F18".
				if (CommonHandle.getBinaryStringFromHex(tag).subSequence(3, 8).equals("11111")) {
					tag = script.substring(0 + start, start + 2 + 2);
					start = start + 2 + 2;
					L = script.substring(start, start + 2);
					// In this branch, the low seven bits of L give the number of length bytes that
					// follow. For example, "81" followed by "C8" gives a value of 200 bytes (400
					// hex characters).
					if (CommonHandle.getDesignateCharactor(L, 1, 8) == 1) {
						leng = Integer.valueOf(CommonHandle.getBinaryStringFromHex(L).substring(1, 8), 2);
						start = start + 2;
						L = script.substring(start, start + leng * 2);
						int l = Integer.valueOf(L, 16);
						start = start + leng * 2;
						value = script.substring(start, start + l * 2);
						start = start + l * 2;
						// A repeated tag overwrites the earlier entry. A value is stored as a
						// whole and never parsed further, so only "86" tags at the level being
						// walked are collected.
						Tag_Set.put(tag, new TagLengthValue(L, value, ""));
						BTCLogManager.logI("bankscriptshandle,parseBankScript,tag=[" + tag + "],value=[" + value + "]");
						if (tag.equals("86")) {
							apduList.add(value);
						}
					} else if (CommonHandle.getDesignateCharactor(L, 1, 8) == 0) {
						L = L;
						leng = Integer.valueOf(L, 16);
						start = start + 2;
						value = script.substring(start, start + leng * 2);
						start = start + leng * 2;
						Tag_Set.put(tag, new TagLengthValue(L, value, ""));
						BTCLogManager.logI("bankscriptshandle,parseBankScript,tag=[" + tag + "],value=[" + value + "]");
						if (tag.equals("86")) {
							apduList.add(value);
						}
					}
				} else {
					start = start + 2;
					L = script.substring(start, start + 2);
					if (CommonHandle.getDesignateCharactor(L, 1, 8) == 1) {
						leng = Integer.valueOf(CommonHandle.getBinaryStringFromHex(L).substring(1, 8), 2);
						start = start + 2;
						L = script.substring(start, start + leng * 2);
						int l = Integer.valueOf(L, 16);
						start = start + leng * 2;
						value = script.substring(start, start + l * 2);
						start = start + l * 2;
						Tag_Set.put(tag, new TagLengthValue(L, value, ""));
						BTCLogManager.logI("bankscriptshandle,parseBankScript,tag=[" + tag + "],value=[" + value + "]");
						if (tag.equals("86")) {
							apduList.add(value);
						}
					} else if (CommonHandle.getDesignateCharactor(L, 1, 8) == 0) {
						L = L;
						leng = Integer.valueOf(L, 16);
						start = start + 2;
						value = script.substring(start, start + leng * 2);
						start = start + leng * 2;
						Tag_Set.put(tag, new TagLengthValue(L, value, ""));
						BTCLogManager.logI("bankscriptshandle,parseBankScript,tag=[" + tag + "],value=[" + value + "]");
						if (tag.equals("86")) {
							apduList.add(value);
						}
					}
				}
			}
			return apduList;
		}
		return apduList;
	}

	/**
	 * 组装结果：执行标识（0：未执行，1：执行失败，2：执行成功）
	 * + 失败指令序号（15及以上置F，其余情况置0或不置）+ 9F18的值，
	 * 同时存入DF31
	 *
	 * @return 结果串
	 */
	private String getRetData() {
		// Builds the string as state digit, then failure position digit, then the value of 9F18.
		// For example, a failure at command 3 gives "13…", a failure at command 20 gives "1F…",
		// and success gives "20…".
		String ret = "";
		switch (dealResult) {
		case 0:
			ret += "0";
			break;
		case 1:
			ret += "1";
			break;
		case 2:
			ret += "2";
			break;
		}

		if (dealResult == 1) {
			// Positions 1 to 14 are written as one hex digit.
			if (commandSeq < 15 && commandSeq >= 1) {
				// Positions 10 to 14 become "A" to "E".
				ret += Integer.toHexString(commandSeq).toUpperCase();
			} else if (Integer.valueOf(commandSeq) >= 15) {
				ret += "F";
			}
		} else {
			ret += "0";
		}
		ret += CommonHandle.getTagValue("9F18", Tag_Set);
		// Also stored as DF31, so the map holds the same string under two keys.
		Tag_Set.put("DF31", new TagLengthValue("05", ret, "n5"));
		return ret;
	}

}
