/*
 * Runs the terminal risk management step of a card transaction against a tag map shared with the
 * caller. Outcomes are recorded by setting TVR (tag 95) bits through UpdateOperateResult and, for
 * some failures, error codes through ErrorCodeProjection. performTerminalRiskCheck first refreshes
 * the card's last-online ATC (9F13) and ATC (9F36) with GET DATA commands sent through the PBOC
 * object. It then applies the merchant forced-online rule and compares the offline transaction
 * count against the terminal's lower and upper limits. Other private checks cover a DBUtil
 * exception-file lookup, a floor-limit comparison and random selection, each setting its own TVR
 * bits.
 */
package com.symetor.pboc;

import Log.BTCLogManager;

import Utils.DBUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * @描述：终端风险管理
 */
public class TerminalRiskManage {
	private PBOC pboc = null;
	/**
	 * Holds the reference passed to the constructor, so every TVR and tag update made here is seen
	 * through the caller's map.
	 */
	Map<String , TagLengthValue> Tag_Set = new HashMap<String , TagLengthValue>();
	DBUtil db;
	public TerminalRiskManage(PBOC pboc, Map<String , TagLengthValue> Tag_Set){
		this.pboc = pboc;
		this.Tag_Set = Tag_Set;
		db = new DBUtil(pboc.getContext());
	}
	/**
	 * @描述：执行终端风险管理
	 * @note
	 * @失败码：6003 超过脱机连续交易下限！
	 * @失败码：6004 超过脱机连续交易上限！
	 */
	public void performTerminalRiskCheck() throws Exception{
		// Removing and then storing whatever GET DATA returns makes these two entries come from
		// the card in this run; a failed read leaves an entry whose length, value and type are
		// empty strings.
		Tag_Set.remove("9F13");
		Tag_Set.remove("9F36");
		String[] needRead = { "9F13", "9F36" };
		getStaticData(needRead);
		merchantMandatoryOn_line();
		// Reads the 9F13 and 9F36 values just stored by getStaticData, so this call must stay
		// after it.
		terminalFrequenceCheck();
	}
	
	// 1、查询异常文件终端风险管理
	/**
	 * @描述：查询异常文件
	 * @note 主账户存在异常文件时，置TVR字节1位5
	 * @失败码：6002 主账户出现在异常文件列表！
	 */
	private void exceptionFileCheck() {
		// If the PAN from tag 5A is listed in the exception file, TVR byte 1 bit 5 is set and
		// error 6002 recorded; the PAN lookup runs even when the file is reported absent, which
		// only adds a log line.
		String PAN = CommonHandle.getTagValue("5A", Tag_Set);//卡号
		//若不存在异常文件
		if (!db.isExistAbtornalFile()) {
			BTCLogManager.logI("终端风险管理=[TerminalRiskManage,不存在异常文件!] ");
		}
		if (db.PANIsExistInAbtornalFile(PAN)) {
			UpdateOperateResult.updateTVR(Tag_Set, 1, 5);
			BTCLogManager.logI("终端风险管理=[TerminalRiskManage,主账户出现在异常文件列表!] ");
			ErrorCodeProjection.getecp().setValue("6002", "终端风险管理=[TerminalRiskManage,主账户出现在异常文件列表!");
		}
	}

	// 2、查看是否要求强制商户联机
	/**
	 * @描述：商户强制联机
	 * @note
	 * @注意：商户强制联机不需要错误码
	 */
	private void merchantMandatoryOn_line() {
		// Only the exact value "00" forces online, setting TVR byte 4 bit 4; any other value
		// leaves the TVR untouched.
		if (CommonHandle.getTagValue("MAN_ONLINE", Tag_Set).equals("00")) {
			BTCLogManager.logI("终端风险管理=[TerminalRiskManage,要求强制商户联机!] ");
			UpdateOperateResult.updateTVR(Tag_Set, 4, 4);
		}
	}

	// 3、执行最低限制金额检查
	/**
	 * @描述：最低限额检查
	 * @note
	 * @失败码：6002 授权金额超过终端最低限额！
	 */
	private void minimumCheck() {
		String tran_detail = CommonHandle.getTagValue("TRAN_DETAIL", Tag_Set);
		String minimum = CommonHandle.getTagValue("9F1B", Tag_Set);
		double amountAuthority = CommonHandle.formatAmountForDouble(CommonHandle.getTagValue("9F02", Tag_Set));
		// "00" only logs; "01" compares the amount with floor limit 9F1B parsed as hex, e.g.
		// "2710" gives 10000, and sets TVR byte 4 bit 8 plus error 6002 once the amount reaches
		// it; any other value does nothing.
		if (tran_detail.equals("00")) {
			// 终端支持交易明细
			BTCLogManager.logI("终端风险管理=[TerminalRiskManage,终端支持交易明细!] ");
		} else if (tran_detail.equals("01")) {
			// 终端不支持交易明细
			if (amountAuthority >= Integer.valueOf(minimum, 16)) {
				UpdateOperateResult.updateTVR(Tag_Set, 4, 8);
				BTCLogManager.logI("终端风险管理=[TerminalRiskManage,授权金额超过终端最低限额!] ");
				ErrorCodeProjection.getecp().setValue("6002", "终端风险管理=[TerminalRiskManage,授权金额超过终端最低限额!]");
			}
		}
	}

	// 4、随机交易选择
	/**
	 * @描述：随机交易选择
	 * @note
	 * @注意：随机交易不需要错误码处理
	 * */
	private void randomTransactionSelect() {
		double authorAmount = CommonHandle.formatAmountForDouble(CommonHandle.getTagValue("9F02", Tag_Set));
		int minAmount = Integer.valueOf(CommonHandle.getTagValue("9F1B", Tag_Set), 16);// 参数之一
		int threshold = Integer.valueOf(CommonHandle.getTagValue("BIAS_RANDOM", Tag_Set));// 参数之一
		int BIAS_MAXPERCENT = Integer.valueOf(CommonHandle.getTagValue("BIAS_MAXPERCENT", Tag_Set));
		int RANDOM_PERCENT = Integer.valueOf(CommonHandle.getTagValue("RANDOM_PERCENT", Tag_Set));
		// Interpolates linearly from RANDOM_PERCENT at the threshold to BIAS_MAXPERCENT at the
		// floor limit: with 10, 50, threshold 100, limit 500 and amount 300 it gives 40*200/400+10
		// = 30.
		double transactionPercent = (BIAS_MAXPERCENT - RANDOM_PERCENT) * (authorAmount - threshold)
				/ (minAmount - threshold) + RANDOM_PERCENT;
		// 随机选中
		if (authorAmount < threshold) {
			int ran = getRandomData();
			if (ran <= RANDOM_PERCENT) {
				BTCLogManager.logI("终端风险管理=[TerminalRiskManage,随机选中!] ");
					UpdateOperateResult.updateTVR(Tag_Set, 4, 5);
			}
		}
		// 偏置随机选择
		else if (authorAmount > threshold && authorAmount < minAmount) {
			BTCLogManager.logI("终端风险管理=[TerminalRiskManage,偏置随机选择!] ");
			int ran = getRandomData();
			if (ran <= transactionPercent)
			{
				UpdateOperateResult.updateTVR(Tag_Set, 4, 5);
			}
		}
	}

	// 5、终端频度检查
	/**
	 * @描述：终端频度检查
	 * @note
	 * @失败码：6003 超过脱机连续交易下限！
	 * @失败码：6004 超过脱机连续交易上限！
	 */
	private void terminalFrequenceCheck() {
		String off_lineMinimum = CommonHandle.getTagValue("9F14", Tag_Set);
		String off_lineMaxMum = CommonHandle.getTagValue("9F23", Tag_Set);
		String ATC = CommonHandle.getTagValue("9F36", Tag_Set);//本次ATC频度
		String recent_ATC = CommonHandle.getTagValue("9F13", Tag_Set);//上次联机ATC频度

		BTCLogManager.logI("9F14 脱机交易下限 = " +off_lineMinimum );
		BTCLogManager.logI("9F23 脱机交易上限 = " +off_lineMaxMum );
		BTCLogManager.logI("上次联机ATC寄存器 = " +ATC );
		BTCLogManager.logI("9F13上次联机ATC寄存器 = " +recent_ATC );
		boolean newCardFlag = false;
		// Missing either terminal limit skips the check with only a log; missing card ATC data
		// instead sets TVR byte 1 bit 6 and byte 4 bits 6 and 7.
		if (off_lineMinimum.equals("") || off_lineMaxMum.equals(""))
		{
			BTCLogManager.logI("终端风险管理=[TerminalRiskManage,不存在脱机交易下限与上限，进入终端行为分析!] ");
		}
		else if (recent_ATC.equals("") || ATC.equals(""))
		{
			BTCLogManager.logI("终端风险管理=[TerminalRiskManage,缺少卡片数据!] ");
			UpdateOperateResult.updateTVR(Tag_Set, 1, 6);
			UpdateOperateResult.updateTVR(Tag_Set, 4, 6);
			UpdateOperateResult.updateTVR(Tag_Set, 4, 7);
		}
		else
		{
			BTCLogManager.logI("终端风险管理=[TerminalRiskManage,开始进行ATC/recent_ATC分析!] ");
			// All four values are hex: ATC "0012" (18) and 9F13 "000A" (10) give 8; with 9F14 "05"
			// that exceeds the lower limit (bit 7, error 6003), and with 9F23 "0A" it stays under
			// the upper one, so the new-card check follows.
			int recent_ATC_Int = Integer.valueOf(recent_ATC, 16);
			int ATC_Int = Integer.valueOf(ATC, 16);
			int off_lineMinimum_Int = Integer.valueOf(off_lineMinimum, 16);
			int off_lineMaxMum_Int = Integer.valueOf(off_lineMaxMum, 16);
			if (ATC_Int - recent_ATC_Int > off_lineMinimum_Int) {
				// 超过下限
				UpdateOperateResult.updateTVR(Tag_Set, 4, 7);
				BTCLogManager.logI("终端风险管理=[TerminalRiskManage,超过脱机连续交易下限!] ");
				ErrorCodeProjection.getecp().setValue("6003", "终端风险管理=[TerminalRiskManage,超过脱机连续交易下限!] ");
				//检查上限，未超过时进行新卡检查
				if (ATC_Int - recent_ATC_Int > off_lineMaxMum_Int) {
					UpdateOperateResult.updateTVR(Tag_Set, 4, 6);
					BTCLogManager.logI("终端风险管理=[TerminalRiskManage,超过脱机连续交易上限!] ");
					ErrorCodeProjection.getecp().setValue("6004", "终端风险管理=[TerminalRiskManage,超过脱机连续交易上限!]");
				} 
				else
				{
					newCardFlag = true;
				}
			} 
			else 
			{
				newCardFlag = true;
			}	
			// Runs unless the upper limit was exceeded; a last-online ATC of zero marks a new card
			// with TVR byte 2 bit 4.
			if(newCardFlag)
			{
				BTCLogManager.logI("终端风险管理=[TerminalRiskManage,新卡检查处理!] ");
				// 新卡处理
				if (recent_ATC_Int == 0) {
					BTCLogManager.logI("终端风险管理=[TerminalRiskManage,新卡!] ");
					UpdateOperateResult.updateTVR(Tag_Set, 2, 4);
				}
			}
		}
	}

	/**
	 * @描述：执行读取静态数据
	 * @param tags 静态数据标签
	 */
	private void getStaticData(String[] tags) {
		// Every tag gets an entry, replacing any existing one, even when getTLV fails.
		for (int i = 0; i < tags.length; i++) {
			TagLengthValue temp = this.getTLV(tags[i]);
			this.Tag_Set.put(tags[i], temp);
		}
	}
	/**
	 * @描述：获取静态数据
	 * @param tag 数据标签
	 * @return
	 */
	private TagLengthValue getTLV(String tag)
	{
		String result = "";
		TagLengthValue tlv = new TagLengthValue("","","");
		// GET DATA command: class 80, instruction CA, the tag as P1-P2 and Le 00.
		String apdu = "80CA"+ tag + "00";
		try
		{
			result = pboc.RunScript(apdu);				
		} 
		catch (Exception e)
		{
			BTCLogManager.logI("get data 出错！" + apdu);
		}
		// The parse assumes a two-byte tag, one length byte, the value and status 9000:
		// "9F360200129000" yields length "02" and value "0012"; a thrown error leaves result
		// empty, so the blank TLV is returned.
		if (!result.equals("") && result.endsWith("9000")) 
		{
			tlv.setLength(result.substring(4, 6));
			tlv.setValue(result.substring(6, 6+Integer.valueOf(result.substring(4, 6), 16)*2));
			tlv.setDataType("b");
			BTCLogManager.logI("get data 静态数据" + "    tag=["+tag+"]" + "****value=["+tlv.getValue()+"]");	
		}
		return tlv;
	}
	private int getRandomData() {
		Random x=new Random();
		// nextInt(99) returns 0 to 98 inclusive.
		return x.nextInt(99);
	}
}
