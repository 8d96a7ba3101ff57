/*
 * Builds the data for a key-update request for one card token by running a local terminal session
 * against PBOCApp. getUpdateKeyData first logs what is stored for the card. It then moves the
 * card's stored ATC to one that has a matching LUK record. Next it sends a SELECT, reads the PDOL,
 * sends a GPO and packs the reply into an HCE001. The helper methods read the tag fields, which
 * getUpdateKeyData fills in a fixed order: date, time and the random number before arrangeGPOAPDU,
 * and the GPO results before createTLVData. Each call overwrites these fields and the static
 * PBOCApp.tradeType, so one instance serves one request at a time.
 */
package com.symetor.hce.PBOCHCE.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;

import com.symetor.hce.PBOCHCE.bean.HCE001;
import com.symetor.hce.PBOCHCE.bean.TLVObject;
import com.symetor.hce.PBOCHCE.db.HCECardModel;
import com.symetor.hce.PBOCHCE.db.HCE_LUKModel;
import com.symetor.hce.PBOCHCE.db.JHDBManager;
import com.symetor.hce.PBOCHCE.trade.PBOCApp;

import java.security.SecureRandom;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import net.sqlcipher.database.SQLiteDatabase;

import org.bouncycastle.util.encoders.Base64;

/**
 * 更新密钥的相关操作类
 * 
 */
@SuppressLint("DefaultLocale")
public class UpdateKeyHelper {
	/**
	 * The tag fields hold terminal-side values fixed in the constructor or filled per request,
	 * plus values copied out of the card's GPO reply; arrangeData and arrangeData55 read them by
	 * tag.
	 */
	private byte[] tag_9F37;
	private byte[] tag_9A;
	private byte[] tag_9F21;
	private byte[] tag_9F1A;
	private byte[] tag_5F2A;
	private byte[] tag_9F33;
	private byte[] tag_9F36;
	private byte[] tag_95;
	private byte[] tag_9C;
	private byte[] tag_9F02;
	private byte[] tag_9F03;
	private byte[] tag_9F66;
	private byte[] tag_9F27;
	private byte[] tag_9F13;
	private byte[] tag_5F34;
	private byte[] tag_82;
	private byte[] tag_9F26;
	private byte[] tag_9F10;
	private String tag_57;

	// 卡号
	private String dpan;

	// 55域的类型
	public String field55Type = "1001";
	// 是否是临时密钥标志，如果不是的话，则是长期的
	public boolean mIsTempLUK = true;

	/**
	 * These fixed values supply the PDOL and field-55 entries that do not vary per request; their
	 * lengths must match the lengths the card's PDOL asks for, or arrangeData throws.
	 */
	public UpdateKeyHelper() {
		tag_9F1A = new byte[] { 0x01, 0x56 };
		tag_5F2A = new byte[] { 0x01, 0x56 };
		tag_9F33 = new byte[] { 0x20, (byte) 0xA1, 0x00 };
		tag_95 = new byte[] { (byte) 0x80, 0x00, 0x00, 0x00, 0x00 };
		tag_9C = new byte[] { 0x08 };
		tag_9F02 = new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
		tag_9F03 = new byte[] { 0x00, 0X00, 0X00, 0X00, 0X00, 0X00 };
		tag_9F66 = new byte[] { 0X24, (byte) 0X80, 0X00, 0X00 };
		tag_9F27 = new byte[] { (byte) 0x80 };
		tag_9F13 = new byte[] { 0x00, 0x44 };

		dpan = "";
	}

	/**
	 * 获取更新密钥的数据
	 */
	public HCE001 getUpdateKeyData(final String tokenValue,
			final Context mContex) throws Exception {
		MyLog.i("----------getUpdateKeyData------------");
		MyLog.i("param tokenValue=" + tokenValue);

		// Diagnostic only: a missing card or a lookup failure is logged and never stops the
		// request.
		try {
			HCECardModel hceCard = HCECardModel.getHCECardByCardNo(mContex,
					tokenValue);
			if (hceCard != null) {
				MyLog.i("updated hce card info:");
				String hceCardInfoToPrint = new String(Base64.encode(hceCard
						.toString().getBytes()));
				MyLog.i(hceCardInfoToPrint + "");
			} else {
				MyLog.i("cannot find hce card data by dpan:" + tokenValue);
			}
		} catch (Exception e) {
			MyLog.i("exception:" + e.toString());
		}

		// Also diagnostic: rows are counted but not read, so only the number of key records
		// reaches the log.
		try {
			JHDBManager.DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
			SQLiteDatabase db = helper.openDB(mContex);
			Cursor c = null;
			try {
				c = db.rawQuery(
						"select * from HCE_LUK_LIST where HCE_CARD_NUM=?",
						new String[] { String.valueOf(tokenValue) });
				int keyCount = 0;
				MyLog.i("updated hce card key info:");
				// The cursor is walked only to count rows; no column values are read.
				while (c.moveToNext()) {
					keyCount++;
				}
				// 只输出密钥记录条数，不输出密钥内容
				if (keyCount == 0) {
					MyLog.i("cannot find hce key data by dpan:" + tokenValue);
				} else {
					MyLog.i("hce key records:" + keyCount);
				}
			} catch (Exception e) {
				MyLog.i("exception:" + e.toString());
			} finally {
				if (c != null && !c.isClosed()) {
					c.close();
				}
			}
			helper.closeDB();
		} catch (Exception e) {
			MyLog.i("exception:" + e.toString());
		}

		// 下面开始尝试恢复sdk状态，curr_atc不需要恢复了，还是要手动搜索
		MyLog.i("----------getUpdateKeyData------------");
		// Any exception from the ATC search is logged and swallowed, so the session below still
		// runs with whatever ATC the card currently has.
		try {
			// 尝试根据当前ATC去luk里面查询luk，如果能查到，那就继续，使用当前ATC，如果查不到，则向前向后寻找
			// 先解析出当前的ATC
			HCECardModel hceCard = HCECardModel.getHCECardByCardNo(mContex,
					tokenValue);
			if (hceCard != null) {
				MyLog.i("success get hce card,ATC=" + hceCard.ATC_9F36);
				// 当前ATC找不到也没有关系，只要能够找到一个可用ATC，就可以了
				HCE_LUKModel currAtcLuk = HCE_LUKModel
						.getLUKByCardNoAndATC(mContex, tokenValue,
								hceCard.ATC_9F36, true, "HCE");
				if (currAtcLuk == null) {
					MyLog.i("find luk by curr atc failed,try to find other luk data");
					HCE_LUKModel lukTarget = null;
					int count = 0;
					// The stored ATC is parsed as hexadecimal, so "001A" becomes 26, and candidate
					// ATCs are formatted back with Integer.toHexString.
					int cardAtc = Integer.parseInt(hceCard.ATC_9F36, 16);
					// 按ATC递增方向查找
					while (lukTarget == null && count <= 10) {
						count++;
						String atcToFindLukData = Integer
								.toHexString(cardAtc + count);
						MyLog.i("try to find luk by atc(hex):"
								+ atcToFindLukData);
						HCE_LUKModel _objtmp = HCE_LUKModel
								.getLUKByCardNoAndATC(mContex, tokenValue,
										atcToFindLukData, true, "HCE");
						if (_objtmp != null) {
							lukTarget = _objtmp;
							MyLog.i("find luk data success,lukTarget.atc="
									+ lukTarget.ATC);
							break;
						}
					}
					count = 0;
					// 按ATC递减方向查找
					while (lukTarget == null && count >= -10) {
						count--;
						String atcToFindLukData = Integer
								.toHexString(cardAtc + count);
						MyLog.i("try to find luk by atc(hex):"
								+ atcToFindLukData);
						HCE_LUKModel _objtmp = HCE_LUKModel
								.getLUKByCardNoAndATC(mContex, tokenValue,
										atcToFindLukData, true, "HCE");
						if (_objtmp != null) {
							lukTarget = _objtmp;
							MyLog.i("find luk data success,lukTarget.atc="
									+ lukTarget.ATC);
							break;
						}
					}

					// The card's ATC is overwritten with the found LUK's ATC so that the later
					// session works from a counter that has a key; the boolean result is only
					// logged.
					if (lukTarget != null) {
						MyLog.i("try set card atc to " + lukTarget.ATC);
						boolean updateATCResult = HCECardModel
								.updateATC(mContex, tokenValue, lukTarget.ATC);
						MyLog.i("set card atc result:" + updateATCResult);
					} else {
						MyLog.i("do not find luk anyway,ai.");
					}
				} else {
					MyLog.i("find luk by curr atc success.");
				}
			} else {
				MyLog.i("cannot find hce card data by dpan:" + tokenValue);
			}
		} catch (Exception e) {
			MyLog.i("exception:" + e.toString());
		}

		// From here on the steps run outside any catch, so failures in the SELECT, GPO or TLV
		// decoding reach the caller as exceptions.
		dpan = tokenValue;
		// -----------------------------------------DOL-----------------------------------------
		tag_9F37 = getRandom();
		tag_9A = new byte[3];
		tag_9F21 = new byte[3];
		// 获取系统时间
		byte[] systemTime = getSystemTime();
		// getSystemTime packs yyyyMMddHHmmss two digits per byte into seven bytes. Offset 1 skips
		// the century byte to take year, month and day for 9A, and offset 4 takes hour, minute and
		// second for 9F21.
		System.arraycopy(systemTime, 1, tag_9A, 0, tag_9A.length);
		System.arraycopy(systemTime, 4, tag_9F21, 0, tag_9F21.length);
		// -----------------------------------------DOL-----------------------------------------
		// -----------------------------------------AID-----------------------------------------
		PBOCApp mPBOCApp = new PBOCApp();
		// tradeType is static and shared with PBOCApp; an unknown or null apply type falls back to
		// "HCE".
		String applyType = HCECardModel.getApplyTypeByCardNo(mContex,
				tokenValue);
		if ("HCE".equals(applyType)) {
			PBOCApp.tradeType = "HCE";
		} else if ("QR".equals(applyType)) {
			PBOCApp.tradeType = "QR";
		} else if ("LIGHT".equals(applyType)) {
			PBOCApp.tradeType = "LIGHT";
		} else {
			// 默认按HCE处理
			PBOCApp.tradeType = "HCE";
		}

		if ("1001".equals(field55Type)) {
			mIsTempLUK = true;
		} else if ("1002".equals(field55Type)) {
			mIsTempLUK = false;
		}
		byte[] AID = mPBOCApp.getAIDbyToken(tokenValue, mIsTempLUK, mContex);

		// An AID shorter than 5 bytes, or none at all, aborts the request before any command is
		// built.
		if (AID == null || AID.length < 5)
			throw new Exception("当前获取的AID异常");
		byte[] AIDAPDU = arrangeAIDAPDU(AID);
		// -----------------------------------------AID-----------------------------------------
		// -----------------------------------------GPO-----------------------------------------
		TLVObject pdolObject = DecodeTagUtil
				.getPdol_9F38(mPBOCApp.processCommandApdu2(tokenValue, AIDAPDU,
						mIsTempLUK, mContex));

		// The SELECT reply must yield a 9F38 object; its data is the list of tags and lengths the
		// card wants in the GPO.
		if (!pdolObject.getTag().equalsIgnoreCase("9f38"))
			throw new Exception("没有获取到PDOL(9f38)的数据");
		List<TLVObject> pdolTagList = DecodeTLVUtil.decodeTLData(pdolObject
				.getData());

		if (pdolTagList == null || pdolTagList.size() == 0)
			throw new Exception("解析出的PDOL的TagList为空或长度为0");

		// The decoded tag/length pairs drive both the order and the length of the data bytes
		// placed in the GPO command.
		byte[] GPOAPDU = arrangeGPOAPDU(pdolTagList);
		MyLog.i("传送进来的GPO指令：" + HandleData.bytesToHexString1(GPOAPDU));
		byte[] gpoResp = mPBOCApp.processCommandApdu2(tokenValue, GPOAPDU,
				mIsTempLUK, mContex);

		MyLog.i("GPO指令的返回：" + HandleData.bytesToHexString1(gpoResp));
		// A reply of two bytes or fewer carries nothing beyond a status word, so it is treated as
		// failure.
		if (gpoResp.length <= 2)
			throw new Exception("GPO指令执行错误");
		// The first decoded object is taken as the outer template; its contents are decoded again
		// to reach the card's individual tags.
		List<TLVObject> decodeTLVData = DecodeTLVUtil.decodeTLVData(gpoResp);
		List<TLVObject> decodeData = DecodeTLVUtil.decodeTLVData(decodeTLVData
				.get(0).getData());
		for (TLVObject tb : decodeData) {
			// Tags are upper-cased so that hex case does not affect matching; tags not listed here
			// are ignored and leave the fields from the last call.
			switch (tb.getTag().toUpperCase()) {
			case "57":
				String tag57Hex = HandleData.bytesToHexString1(tb.getData());
				tag_57 = tag57Hex;
				break;
			case "82":
				tag_82 = tb.getData();
				break;
			case "5F34":
				tag_5F34 = tb.getData();
				break;
			case "9F10":
				tag_9F10 = tb.getData();
				break;
			case "9F26":
				tag_9F26 = tb.getData();
				break;
			case "9F36":
				tag_9F36 = tb.getData();
				break;
			}
		}
		// -----------------------------------------GPO-----------------------------------------
		// -----------------------------------------Field 55-----------------------------------------
		String tlv55 = createTLVData();
		// -----------------------------------------Field 55-----------------------------------------
		// -----------------------------------------HCE001-----------------------------------------
		HCE001 hce001 = new HCE001();

		// 设置卡号
		hce001.setCardNO(dpan);

		// 设置卡序号，由5f34标签提供
		hce001.setCardSN(HandleData.bytesToHexString1(tag_5F34));
		// 设置55域
		hce001.setField55(tlv55);

		// 设置计数器
		hce001.setCccc(PBOCApp.SEQ_COUNTER);
		// tag_57 is kept as a hex string, not bytes, because HCE001 takes it that way.
		hce001.setTag57(tag_57);
		// 将交易类型恢复为HCE
		PBOCApp.tradeType = "HCE";
		// -----------------------------------------HCE001-----------------------------------------
		return hce001;
	}

	/**
	 * 获取4字节的由secureRandom生成的随机数
	 * 
	 * @return
	 */
	private byte[] getRandom() {
		// A new SecureRandom per call; four bytes matches the length the 9F37 case in arrangeData
		// checks.
		SecureRandom sRandom = new SecureRandom();
		byte[] tempByts = new byte[4];
		sRandom.nextBytes(tempByts);
		return tempByts;
	}

	/**
	 * 获取系统时间
	 * 
	 * 
	 */
	private byte[] getSystemTime() {
		Calendar c = Calendar.getInstance();
		int mYear = c.get(Calendar.YEAR);
		int mMonth = c.get(Calendar.MONTH);
		int mDay = c.get(Calendar.DAY_OF_MONTH);
		int mHour = c.get(Calendar.HOUR_OF_DAY);
		int mMinute = c.get(Calendar.MINUTE);
		int mSecond = c.get(Calendar.SECOND);

		// Month is zero-based in Calendar, hence the +1. Each part after the year is padded to two
		// digits, so the string is always 14 digits for a four-digit year.
		StringBuilder sb = new StringBuilder();
		sb.append(mYear).append(timeAppend(mMonth + 1))
				.append(timeAppend(mDay)).append(timeAppend(mHour))
				.append(timeAppend(mMinute)).append(timeAppend(mSecond));
		byte[] bytesTime = HandleData.HexString2Bytes(sb.toString());
		return bytesTime;
	}

	// 获取当前时间的辅助方法
	private static String timeAppend(int c) {
		// Pads single digits so each time part fills exactly one packed byte, for example 7
		// becomes "07".
		return c >= 10 ? String.valueOf(c) : "0" + String.valueOf(c);
	}

	/**
	 * 组合Select应用的APDU
	 * 
	 * @param aid
	 * @return
	 */
	private byte[] arrangeAIDAPDU(byte[] aid) {
		// ISO 7816 SELECT by name: CLA 00, INS A4, P1 04, P2 00, then an Lc byte equal to the AID
		// length and the AID itself. A 7-byte AID gives a 12-byte command with no Le.
		byte[] aidHead = new byte[] { 0x00, (byte) 0xA4, 0x04, 0x00 };
		byte[] finalAID = new byte[aidHead.length + aid.length + 1];
		System.arraycopy(aidHead, 0, finalAID, 0, aidHead.length);
		finalAID[aidHead.length] = (byte) aid.length;
		System.arraycopy(aid, 0, finalAID, aidHead.length + 1, aid.length);
		return finalAID;
	}

	/**
	 * 组装GPO指令，并返回
	 * 
	 * @return
	 * @throws Exception
	 */
	private byte[] arrangeGPOAPDU(List<TLVObject> pdolTagList) throws Exception {

		byte[] pdolBytes = arrangeData(pdolTagList);
		int pdolLength = pdolBytes.length;
		// Seven header bytes precede the data. Lc is the data length plus 2, covering the 83 tag
		// and its length byte. For 33 PDOL data bytes, Lc is 0x23 and the command is 40 bytes.
		byte[] GPOAPDU = new byte[pdolLength + 7];
		byte[] commHead = new byte[] { (byte) 0x80, (byte) 0xA8, 0x00, 0x00,
				(byte) (pdolLength + 2), (byte) 0x83, (byte) pdolLength };
		System.arraycopy(commHead, 0, GPOAPDU, 0, commHead.length);
		System.arraycopy(pdolBytes, 0, GPOAPDU, commHead.length, pdolBytes.length);
		return GPOAPDU;
	}

	/**
	 * 获取具体的PDOL的数据，如果tagList为空，则返回的数组长度为0
	 * 
	 * @param tagList
	 * @return
	 * @throws Exception
	 */
	private byte[] arrangeData(List<TLVObject> tagList) throws Exception {
		int dataLen = 0;
		// Scratch buffer: the concatenated PDOL data is assembled here, then trimmed to dataLen at
		// the end.
		byte[] tempBytes = new byte[256];
		// 遍历DOL的标签列表，并依次添加对应的数据
		for (int i = 0; i < tagList.size(); i++) {
			TLVObject tlvObject = tagList.get(i);
			String tag = tlvObject.getTag();
			int tagLen = tlvObject.getLength();
			// The hex tag text is turned into a short so that the switch can match on the tag's
			// numeric value.
			short tagIndex = HandleData.byteToShort(HandleData
					.HexString2Bytes(tag));
			// Each known tag copies its field after checking that the card asked for exactly that
			// length; a length mismatch throws instead of padding or truncating.
			switch (tagIndex) {
			case (short) 0x9F66:
				if (tag_9F66.length != tagLen)
					throw new Exception("终端性能数据长度不符合规范");
				System.arraycopy(tag_9F66, 0, tempBytes, dataLen, tagLen);
				dataLen += tagLen;
				break;
			case (short) 0x9F02:
				if (tag_9F02.length != tagLen)
					throw new Exception("授权金额数据长度不符合规范");
				System.arraycopy(tag_9F02, 0, tempBytes, dataLen, tagLen);
				dataLen += tagLen;
				break;
			case (short) 0x9F03:
				if (tag_9F03.length != tagLen)
					throw new Exception("其他金额数据长度不符合规范");
				System.arraycopy(tag_9F03, 0, tempBytes, dataLen, tagLen);
				dataLen += tagLen;
				break;
			case (short) 0x9F1A:
				if (tag_9F1A.length != tagLen)
					throw new Exception("终端国家代码数据长度不符合规范");
				System.arraycopy(tag_9F1A, 0, tempBytes, dataLen, tagLen);
				dataLen += tagLen;
				break;
			case (short) 0x5F2A:
				if (tag_5F2A.length != tagLen)
					throw new Exception("交易货币代码数据长度不符合规范");
				System.arraycopy(tag_5F2A, 0, tempBytes, dataLen, tagLen);
				dataLen += tagLen;
				break;
			case (short) 0x9F37:
				if (tag_9F37.length != tagLen)
					throw new Exception("不可预知数数据长度不符合规范");
				System.arraycopy(tag_9F37, 0, tempBytes, dataLen, tagLen);
				dataLen += tagLen;
				break;
			// 单字节标签按有符号byte转换
			case (byte) 0x9A:
				// The single-byte tags 9A, 9C and 95 are matched as byte constants, so their case
				// labels carry the signed byte value.
				if (tag_9A.length != tagLen)
					throw new Exception("交易日期数据长度不符合规范");
				System.arraycopy(tag_9A, 0, tempBytes, dataLen, tagLen);
				dataLen += tagLen;
				break;
			case (short) 0x9F21:
				if (tag_9F21.length != tagLen)
					throw new Exception("交易时间数据长度不符合规范");
				System.arraycopy(tag_9F21, 0, tempBytes, dataLen, tagLen);
				dataLen += tagLen;
				break;
			case (byte) 0x9C:
				if (tag_9C.length != tagLen)
					throw new Exception("交易类型数据长度不符合规范");
				System.arraycopy(tag_9C, 0, tempBytes, dataLen, tagLen);
				dataLen += tagLen;
				break;
			case (byte) 0x95:
				if (tag_95.length != tagLen)
					throw new Exception("终端验证结果数据长度不符合规范");
				System.arraycopy(tag_95, 0, tempBytes, dataLen, tagLen);
				dataLen += tagLen;
				break;
			default:
				// Tags with no terminal value get zero bytes of the requested length, so the data
				// stays aligned with the PDOL order.
				byte[] tempBytes2 = new byte[tagLen];
				System.arraycopy(tempBytes2, 0, tempBytes, dataLen, tagLen);
				dataLen += tagLen;
				break;
			}
		}
		// With an empty tag list dataLen stays 0 and an empty array is returned.
		byte[] tagBytes = new byte[dataLen];
		System.arraycopy(tempBytes, 0, tagBytes, 0, dataLen);
		return tagBytes;
	}

	/**
	 * 创建TLV格式的55域
	 * 
	 * @return
	 */
	private String createTLVData() {
		// Field 55 is the concatenation of tag, one length byte in hex and value, in the map's
		// insertion order.
		LinkedHashMap<String, String> dataMap = arrangeData55();
		Set<String> keySet = dataMap.keySet();
		Iterator<String> iterator = keySet.iterator();
		StringBuffer TLVData = new StringBuffer();
		while (iterator.hasNext()) {
			String tag = iterator.next();
			String value = dataMap.get(tag);
			String length = calcLength(value);
			TLVData.append(tag).append(length).append(value);
		}
		return TLVData.toString();
	}

	// 按55域顺序将标签数据存放到linkedHashMap里面
	private LinkedHashMap<String, String> arrangeData55() {
		// LinkedHashMap keeps this put order, which fixes the tag order in field 55. Card values
		// come first, then fixed terminal values, date and random.
		LinkedHashMap<String, String> tlvMap = new LinkedHashMap<String, String>();
		tlvMap.put("82", HandleData.bytesToHexString1(tag_82));
		tlvMap.put("9F26", HandleData.bytesToHexString1(tag_9F26));
		tlvMap.put("9F10", HandleData.bytesToHexString1(tag_9F10));

		tlvMap.put("9F36", HandleData.bytesToHexString1(tag_9F36));

		tlvMap.put("9A", HandleData.bytesToHexString1(tag_9A));
		tlvMap.put("95", HandleData.bytesToHexString1(tag_95));
		tlvMap.put("9C", HandleData.bytesToHexString1(tag_9C));
		tlvMap.put("9F02", HandleData.bytesToHexString1(tag_9F02));
		tlvMap.put("9F03", HandleData.bytesToHexString1(tag_9F03));
		tlvMap.put("9F1A", HandleData.bytesToHexString1(tag_9F1A));
		tlvMap.put("5F2A", HandleData.bytesToHexString1(tag_5F2A));
		tlvMap.put("9F33", HandleData.bytesToHexString1(tag_9F33));
		tlvMap.put("9F27", HandleData.bytesToHexString1(tag_9F27));
		tlvMap.put("9F13", HandleData.bytesToHexString1(tag_9F13));
		tlvMap.put("9F37", HandleData.bytesToHexString1(tag_9F37));

		return tlvMap;
	}

	// 计算TLV数据的长度字节（十六进制）
	private String calcLength(String value) {
		// The value is hex text, so two characters make one byte. For example "8000000000" is 5
		// bytes and gives "05".
		int len = value.length() / 2;
		String hexLen16 = Integer.toHexString(len);
		// Pads lengths below 16 to two hex digits; lengths of 16 bytes or more already have two.
		if (hexLen16.length() < 2) {
			hexLen16 = "0" + hexLen16;
		}
		return hexLen16;
	}
}
