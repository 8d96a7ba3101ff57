/*
 * Maps rows of the HCE_CARD table in a SQLCipher database to HCECardModel objects and back, and
 * exposes each stored card through the MobileCard interface. Each query opens its own
 * DBOpenCloseHelper, turns rows into models with readHCECardFromCursor, then decodes the stored
 * PDOL bytes into PDOL_MAP and copies the static PDOL_length total into the model's PDOL_len; that
 * copy has to come straight after the decode, because every decode overwrites the static total.
 * Writes go through getContentValuesByHCECardModel, which puts only the fields that are set, so a
 * partly filled model acts as a partial update. parsePersonalDataToDB turns TLV personalization
 * data and a '#'-separated key string into one card row and one key row, written inside a
 * transaction begun on the card database.
 */
package com.symetor.hce.PBOCHCE.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.symetor.hce.CallbackAggregation;
import com.symetor.hce.PBOCHCE.YunpayHBApp;
import com.symetor.hce.PBOCHCE.bean.ShouldUpdateDapnBean;
import com.symetor.hce.PBOCHCE.bean.TLVObject;
import com.symetor.hce.PBOCHCE.db.JHDBManager.DBOpenCloseHelper;
import com.symetor.hce.PBOCHCE.manager.DeleteCardImpl;
import com.symetor.hce.PBOCHCE.manager.GetCardDetailImpl;
import com.symetor.hce.PBOCHCE.manager.GetTradeLogImpl;
import com.symetor.hce.PBOCHCE.util.DecodeTLVUtil;
import com.symetor.hce.PBOCHCE.util.HandleData;
import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.hce.card.MobileCard;
import com.symetor.hce.card.MobileCardDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

/*
 * model实体类,对应HCE_CARD表
 * 提供该表的 插入,删除 更新,读取等方法   
 */

public class HCECardModel implements MobileCard {
	private static final long serialVersionUID = 5083584488418395890L;
	/**
	 * Every lookup, update and delete by card number matches this column; updateByCardNo nulls it
	 * before building values, so that path never rewrites it.
	 */
	public String CARDNO_5A; // 卡号
	/**
	 * parsePersonalDataToDB always stores "1" here.
	 */
	public String ISACTIVE; // 已激活(ISACTIVE=1)
	public String MACARDNO; // 主账号(实体卡号)
	public String CARDKIND; // 01-借记卡，02-信用卡，08-VISA卡
	public String EXPRDATE_5F24; // 卡有效期
	/**
	 * Kept as text; personalization writes "0000", and updateATC replaces it with whatever string
	 * the caller passes.
	 */
	public String ATC_9F36; // 应用交易计数器
	public byte[] AID_4F; // AID
	public byte[] CVM_8E; // 持卡人验证方法
	/**
	 * The constructor's -1 also means "not set": getContentValuesByHCECardModel leaves the STATUS
	 * column out when it is -1, and parsePersonalDataToDB writes 0.
	 */
	public int STATUS; // 0-新卡，-1不存在
	/**
	 * Hex text that readHCECardFromCursor left-pads to four characters; personalization stores
	 * "0", which reads back as "0000".
	 */
	public String SEQ_COUNTER;
	public byte[] TRACK2_57; // 二磁道等效数据
	public byte[] PSN_5F34; // 卡片序列号
	/**
	 * The usable-card queries filter on CTQ=1 and getAbnormalHCECardList on CTQ=0; a new card
	 * starts at "0" until updateCTQ sets it to '1'.
	 */
	public String CTQ; // 持卡人验证是否成功标识(0未验证，1验证过)
	public byte[] ISSUER_APP_DATA_9F10; // 发卡行应用数据
	public String ISSUER_COUNTRY_CODE_5F28; // 发卡行国家代码/地区代码
	public byte[] PDOL_9F38; // 处理参数
	public byte[] AIP_82; // 应用交互特征
	public byte[] APP_LABLE_50; // 应用标号
	public byte[] Card_Trans_Quali_9F6C; // 卡片交易属性
	public byte[] Card_Add_Process_9F68; // 卡片附加处理
	public byte[] APP_Currency_Code_9F51; // 应用货币代码
	public byte[] CardHolder_Name_5F20; // 持卡人姓名
	public String CardValidTime_5F25; // 卡有效期
	public String Card_ADA_9F52; // 卡验证结果
	public byte[] Available_OffSpendingAmount_9F5D; // 可用脱机消费金额
	public byte[] FCI_BF0C; // 发卡行自定义数据
	public byte[] Product_Flag_9F63; // 预留扩展域
	/**
	 * Set during personalization to a fixed prefix plus the last four characters of MACARDNO;
	 * setNickName replaces it in the table.
	 */
	public String Acc_NickName; // 卡别名
	/**
	 * Personalization writes the text "5000" here.
	 */
	public String Acc_Amount; // 卡账户余额
	public String ENGLISH_NAME; // 持卡人英文名
	public String processId;
	/**
	 * Taken from UserP6IdHelper during personalization and used as the filter in the per-user list
	 * overloads.
	 */
	public String UserP6Id;
	/**
	 * Stored in the column CVM_Limit_9F6B, not in a column named after the field.
	 */
	public byte[] m9F6B; // CVM Limit (9F6B)
	/**
	 * Holds one of the APPLY_CARD_* constants; it chooses which key table a card uses and whether
	 * the HCE list and count methods leave it out.
	 */
	public String APPLY_CARD_TYPE;
	/**
	 * updateRecentTradeDate binds System.currentTimeMillis() as a long, and the value is read back
	 * as a string; getShouldUpdateDpanBean sorts on it, newest first.
	 */
	public String RECENT_TRADE_DATE;
	public String panInstCode;
	/**
	 * Only written, to APP_Second_Code_9F51; readHCECardFromCursor does not read it back, so
	 * models loaded from the table have DF71 null.
	 */
	public byte[] DF71; // 存于APP_Second_Code_9F51列

	public static final String APPLY_CARD_HCE = "HCE";// 申请类型:HCE卡
	public static final String APPLY_CARD_LIGHT = "LIGHT";// 申请类型:闪付卡
	public static final String APPLY_CARD_QR = "QR";// 申请类型:二维码卡

	/**
	 * Keys are upper-cased tags, so lookups must use upper case, such as "9F66".
	 */
	public Map<String, TLVObject> PDOL_MAP; // 解析PDOL的解析结果,将存于内存中
	/**
	 * Sum of the entry lengths from the most recent decodeOffPDOL_TTQ call; each loader copies it
	 * into PDOL_len right after decoding.
	 */
	private static int PDOL_length; // PDOL_9F38的总长度
	/**
	 * Example: PDOL entries with lengths 4, 6 and 2 give PDOL_len 12.
	 */
	public int PDOL_len;

	/**
	 * STATUS starts at -1 so that a fresh model used for an update leaves the stored STATUS
	 * untouched.
	 */
	public HCECardModel() {
		this.STATUS = -1;
	}

	@Override
	public String toString() {
		return "HCECardModel [CARDNO_5A=" + CARDNO_5A + ", ISACTIVE="
				+ ISACTIVE + ", MACARDNO=" + MACARDNO + ", CARDKIND="
				+ CARDKIND + ", EXPRDATE_5F24=" + EXPRDATE_5F24 + ", ATC_9F36="
				+ ATC_9F36 + ", AID_4F=" + Arrays.toString(AID_4F)
				+ ", CVM_8E=" + Arrays.toString(CVM_8E) + ", STATUS=" + STATUS
				+ ", SEQ_COUNTER=" + SEQ_COUNTER + ", TRACK2_57="
				+ Arrays.toString(TRACK2_57) + ", PSN_5F34="
				+ Arrays.toString(PSN_5F34) + ", CTQ=" + CTQ
				+ ", ISSUER_APP_DATA_9F10="
				+ Arrays.toString(ISSUER_APP_DATA_9F10)
				+ ", ISSUER_COUNTRY_CODE_5F28=" + ISSUER_COUNTRY_CODE_5F28
				+ ", PDOL_9F38=" + Arrays.toString(PDOL_9F38) + ", AIP_82="
				+ Arrays.toString(AIP_82) + ", APP_LABLE_50="
				+ Arrays.toString(APP_LABLE_50) + ", Card_Trans_Quali_9F6C="
				+ Arrays.toString(Card_Trans_Quali_9F6C)
				+ ", Card_Add_Process_9F68="
				+ Arrays.toString(Card_Add_Process_9F68)
				+ ", APP_Currency_Code_9F51="
				+ Arrays.toString(APP_Currency_Code_9F51)
				+ ", CardHolder_Name_5F20="
				+ Arrays.toString(CardHolder_Name_5F20)
				+ ", CardValidTime_5F25=" + CardValidTime_5F25
				+ ", Card_ADA_9F52=" + Card_ADA_9F52
				+ ", Available_OffSpendingAmount_9F5D="
				+ Arrays.toString(Available_OffSpendingAmount_9F5D)
				+ ", FCI_BF0C=" + Arrays.toString(FCI_BF0C)
				+ ", Product_Flag_9F63=" + Arrays.toString(Product_Flag_9F63)
				+ ", Acc_NickName=" + Acc_NickName + ", Acc_Amount="
				+ Acc_Amount + ", ENGLISH_NAME=" + ENGLISH_NAME
				+ ", processId=" + processId + ", APPLY_CARD_TYPE="
				+ APPLY_CARD_TYPE + ", RECENT_TRADE_DATE=" + RECENT_TRADE_DATE
				+ ", panInstCode=" + panInstCode + ", DF71="
				+ Arrays.toString(DF71) + ", m9F6B="
				+ Arrays.toString(m9F6B) + ", PDOL_MAP=" + PDOL_MAP
				+ ", PDOL_len=" + PDOL_len + "]";
	}
	/**
	 * 将查询到的cursor读取成model
	 */
	private static final HCECardModel readHCECardFromCursor(Cursor c) {
		// Reads by column position 0 to 35, so it depends on the column order that "select *"
		// returns; a column added or moved before position 35 shifts every later field.
		HCECardModel hceCardModel = new HCECardModel();
		hceCardModel.CARDNO_5A = c.getString(0);
		hceCardModel.ISACTIVE = c.getString(1);
		hceCardModel.MACARDNO = c.getString(2);
		hceCardModel.CARDKIND = c.getString(3);
		hceCardModel.EXPRDATE_5F24 = c.getString(4);
		hceCardModel.ATC_9F36 = c.getString(5);
		hceCardModel.AID_4F = c.getBlob(6);
		hceCardModel.CVM_8E = c.getBlob(7);
		hceCardModel.STATUS = c.getInt(8);
		String seq_counter = c.getString(9);
		// Left-pads to four characters, for example "1A" becomes "00001A" and then "001A", and "0"
		// becomes "0000".
		seq_counter = "0000" + seq_counter;
		seq_counter = seq_counter.substring(seq_counter.length() - 4);
		hceCardModel.SEQ_COUNTER = seq_counter;
		hceCardModel.TRACK2_57 = c.getBlob(10);
		hceCardModel.PSN_5F34 = c.getBlob(11);
		hceCardModel.CTQ = c.getString(12);
		hceCardModel.ISSUER_APP_DATA_9F10 = c.getBlob(13);
		hceCardModel.ISSUER_COUNTRY_CODE_5F28 = c.getString(14);
		hceCardModel.PDOL_9F38 = c.getBlob(15);
		hceCardModel.AIP_82 = c.getBlob(16);
		hceCardModel.APP_LABLE_50 = c.getBlob(17);
		hceCardModel.Card_Trans_Quali_9F6C = c.getBlob(18);
		hceCardModel.Card_Add_Process_9F68 = c.getBlob(19);
		hceCardModel.APP_Currency_Code_9F51 = c.getBlob(20);
		hceCardModel.CardHolder_Name_5F20 = c.getBlob(21);
		hceCardModel.CardValidTime_5F25 = c.getString(22);
		hceCardModel.Card_ADA_9F52 = c.getString(23);
		hceCardModel.Available_OffSpendingAmount_9F5D = c.getBlob(24);
		hceCardModel.FCI_BF0C = c.getBlob(25);
		hceCardModel.Product_Flag_9F63 = c.getBlob(26);
		hceCardModel.Acc_NickName = c.getString(27);
		hceCardModel.Acc_Amount = c.getString(28);
		hceCardModel.ENGLISH_NAME = c.getString(29);
		hceCardModel.processId = c.getString(30);
		hceCardModel.UserP6Id = c.getString(31);
		hceCardModel.m9F6B = c.getBlob(32);
		hceCardModel.APPLY_CARD_TYPE = c.getString(33);
		hceCardModel.RECENT_TRADE_DATE = c.getString(34);
		hceCardModel.panInstCode = c.getString(35);
		return hceCardModel;
	}
	/**
	 * 将model转化成ContentValues
	 */
	private static final ContentValues getContentValuesByHCECardModel(
			HCECardModel model) {
		// The 5 is only an initial capacity; the ContentValues grows as fields are added.
		ContentValues cv = new ContentValues(5);
		// Each field is put only when set, so an insert falls back to column defaults for the
		// others and an update leaves the other columns as they are.
		if (model.CARDNO_5A != null) {
			cv.put("CARDNO_5A", model.CARDNO_5A);
		}
		if (model.ISACTIVE != null) {
			cv.put("ISACTIVE", model.ISACTIVE);
		}
		if (model.MACARDNO != null) {
			cv.put("MACARDNO", model.MACARDNO);
		}
		if (model.CARDKIND != null) {
			cv.put("CARDKIND", model.CARDKIND);
		}
		if (model.EXPRDATE_5F24 != null) {
			cv.put("EXPRDATE_5F24", model.EXPRDATE_5F24);
		}
		if (model.ATC_9F36 != null) {
			cv.put("ATC_9F36", model.ATC_9F36);
		}
		if (model.AID_4F != null) {
			cv.put("AID_4F", model.AID_4F);
		}
		if (model.CVM_8E != null) {
			cv.put("CVM_8E", model.CVM_8E);
		}
		// STATUS is an int, so -1 marks "not set" in place of null.
		if (model.STATUS != -1) {
			cv.put("STATUS", model.STATUS);
		}
		if (model.SEQ_COUNTER != null) {
			cv.put("SEQ_COUNTER", model.SEQ_COUNTER);
		}
		if (model.TRACK2_57 != null) {
			cv.put("TRACK2_57", model.TRACK2_57);
		}
		if (model.PSN_5F34 != null) {
			cv.put("PSN_5F34", model.PSN_5F34);
		}
		if (model.CTQ != null) {
			cv.put("CTQ", model.CTQ);
		}
		if (model.ISSUER_APP_DATA_9F10 != null) {
			cv.put("ISSUER_APP_DATA_9F10", model.ISSUER_APP_DATA_9F10);
		}
		if (model.ISSUER_COUNTRY_CODE_5F28 != null) {
			cv.put("ISSUER_COUNTRY_CODE_5F28", model.ISSUER_COUNTRY_CODE_5F28);
		}
		if (model.PDOL_9F38 != null) {
			cv.put("PDOL_9F38", model.PDOL_9F38);
		}
		if (model.AIP_82 != null) {
			cv.put("AIP_82", model.AIP_82);
		}
		if (model.APP_LABLE_50 != null) {
			cv.put("APP_LABLE_50", model.APP_LABLE_50);
		}
		if (model.Card_Trans_Quali_9F6C != null) {
			cv.put("Card_Trans_Quali_9F6C", model.Card_Trans_Quali_9F6C);
		}
		if (model.Card_Add_Process_9F68 != null) {
			cv.put("Card_Add_Process_9F68", model.Card_Add_Process_9F68);
		}
		if (model.APP_Currency_Code_9F51 != null) {
			cv.put("APP_Currency_Code_9F51", model.APP_Currency_Code_9F51);
		}
		if (model.CardHolder_Name_5F20 != null) {
			cv.put("CardHolder_Name_5F20", model.CardHolder_Name_5F20);
		}
		if (model.CardValidTime_5F25 != null) {
			cv.put("CardValidTime_5F25", model.CardValidTime_5F25);
		}
		if (model.Card_ADA_9F52 != null) {
			cv.put("Card_ADA_9F52", model.Card_ADA_9F52);
		}
		if (model.Available_OffSpendingAmount_9F5D != null) {
			cv.put("Available_OffSpendingAmount_9F5D",
					model.Available_OffSpendingAmount_9F5D);
		}
		if (model.FCI_BF0C != null) {
			cv.put("FCI_BF0C", model.FCI_BF0C);
		}
		if (model.Product_Flag_9F63 != null) {
			cv.put("Product_Flag_9F63", model.Product_Flag_9F63);
		}
		if (model.Acc_NickName != null) {
			cv.put("Acc_NickName", model.Acc_NickName);
		}
		if (model.Acc_Amount != null) {
			cv.put("Acc_Amount", model.Acc_Amount);
		}
		if (model.ENGLISH_NAME != null) {
			cv.put("ENGLISH_NAME", model.ENGLISH_NAME);
		}
		if (model.processId != null) {
			cv.put("processId", model.processId);
		}
		if (model.m9F6B != null) {
			// The field name and the column name differ here.
			cv.put("CVM_Limit_9F6B", model.m9F6B);
		}
		if (model.MACARDNO != null) {
			cv.put("MACARDNO", model.MACARDNO);
		}
		if (model.DF71 != null) {
			// DF71 is kept in the APP_Second_Code_9F51 column.
			cv.put("APP_Second_Code_9F51", model.DF71);
		}
		if (model.APPLY_CARD_TYPE != null) {
			cv.put("APPLY_CARD_TYPE", model.APPLY_CARD_TYPE);
		}
		if (model.RECENT_TRADE_DATE != null) {
			cv.put("RECENT_TRADE_DATE", model.RECENT_TRADE_DATE);
		}
		if (model.panInstCode != null) {
			cv.put("panInstCode", model.panInstCode);
		}

		if (model.UserP6Id != null) {
			cv.put("UserP6Id", model.UserP6Id);
		}
		return cv;
	}

	/**
	 * 通过卡号查询卡
	 */
	public static final HCECardModel getHCECardByCardNo(Context context,
			String cardNo) {
		// Returns null when no row matches; only the first matching row is read.
		DBOpenCloseHelper helper = new DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		Cursor c = db.rawQuery(
				"select * from HCE_CARD where CARDNO_5A=?",
				new String[] { cardNo });
		HCECardModel result = null;
		if (c.moveToNext()) {
			result = readHCECardFromCursor(c);
			// The decode must run before PDOL_length is copied, because the decode resets and
			// refills that static total.
			result.PDOL_MAP = decodeOffPDOL_TTQ(result.PDOL_9F38);
			result.PDOL_len = PDOL_length;
		}
		c.close();
		helper.closeDB();
		return result;

	}

	/**
	 * 通过卡号或者默认的卡。 当传入cardNo不为空时则通过卡号查询卡，反之传入的cardNo为空则取表中第一张卡
	 * 
	 * @param context
	 * @param cardNo
	 * @return
	 */
	public static final HCECardModel getHCECardByCardNoOrDefault(
			Context context, String cardNo) {
		// With a non-empty cardNo this is a plain lookup; otherwise the first row the unordered
		// select returns becomes the default card, with no CTQ or type filter.
		HCECardModel result = null;
		if (!TextUtils.isEmpty(cardNo)) {
			result = getHCECardByCardNo(context, cardNo);
		} else {
			DBOpenCloseHelper helper = new DBOpenCloseHelper();
			Cursor c = helper.openDB(context).rawQuery(
					"select CARDNO_5A from HCE_CARD", null);
			if (c != null && c.moveToNext()) {
				cardNo = c.getString(0);
			}
			c.close();
			helper.closeDB();
			// Also reached when the table is empty, since cardNo then stays empty and the method
			// returns null.
			if (TextUtils.isEmpty(cardNo)) {
				MyLog.i("cardNo 为空， getHCECardByCardNoOrDefault");
			} else {
				result = getHCECardByCardNo(context, cardNo);
			}
		}
		return result;
	}

	/**
	 * 解析PDOL存储结构的map
	 */
	public static Map<String, TLVObject> decodeOffPDOL_TTQ(byte[] PDOL_9F38) {
		// Parses with DecodeTLVUtil.decodeTLData; any exception, such as on null or malformed
		// input, is swallowed and the map is returned with whatever entries were added before the
		// failure, possibly none.
		Map<String, TLVObject> PDOL_MAP = new HashMap<String, TLVObject>();
		try {
			List<TLVObject> pdolList = DecodeTLVUtil.decodeTLData(PDOL_9F38);
			PDOL_length = 0;
			for (int i = 0; i < pdolList.size(); i++) {
				TLVObject mTLVObject = pdolList.get(i);
				// Locale.ENGLISH keeps the upper-casing stable whatever the device locale is.
				PDOL_MAP.put(mTLVObject.getTag().toUpperCase(Locale.ENGLISH),
						pdolList.get(i));
				// Builds the total entry by entry, for example lengths 4 then 6 give 10.
				PDOL_length += mTLVObject.getLength();

			}
			return PDOL_MAP;

		} catch (Exception e) {
		}
		return PDOL_MAP;

	}

	/**
	 * 获取HCE_CARD表中CTQ=1的卡列表
	 * 
	 * @param context
	 * @return
	 */
	public static final List<HCECardModel> getAllCardList(Context context) {
		// Returns every card with CTQ=1, of any apply type and any user; an empty table gives an
		// empty list.
		DBOpenCloseHelper helper = new DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		List<HCECardModel> resultList = new ArrayList<HCECardModel>();
		HCECardModel result = null;
		Cursor c = db
				.rawQuery("select * from HCE_CARD where CTQ=1", null);
		while (c.moveToNext()) {
			result = readHCECardFromCursor(c);
			result.PDOL_MAP = decodeOffPDOL_TTQ(result.PDOL_9F38);
			result.PDOL_len = PDOL_length;
			resultList.add(result);
		}
		c.close();
		helper.closeDB();
		return resultList;
	}

	/**
	 * 按卡号获取HCE_CARD表中CTQ=1的卡列表
	 */
	public static final List<HCECardModel> getCurrentCardP6(Context context,
			String CurrentCardNum) {
		// Yields an empty list when the number is absent or the card's CTQ is not 1.
		DBOpenCloseHelper helper = new DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		List<HCECardModel> resultList = new ArrayList<HCECardModel>();
		HCECardModel result = null;
		Cursor c = db
				.rawQuery(
						"select * from HCE_CARD where CTQ=1 and CARDNO_5A = ?",
						new String[] { CurrentCardNum });
		while (c.moveToNext()) {
			result = readHCECardFromCursor(c);
			result.PDOL_MAP = decodeOffPDOL_TTQ(result.PDOL_9F38);
			result.PDOL_len = PDOL_length;
			resultList.add(result);
		}
		c.close();
		helper.closeDB();
		return resultList;

	}

	/**
	 * 按UserP6Id获取HCE_CARD表中CTQ=1的卡列表
	 */
	public static final List<HCECardModel> getAllCardList(Context context,
			String UserP6Id) {
		// Per-user overload: only CTQ=1 rows whose UserP6Id equals the argument.
		DBOpenCloseHelper helper = new DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		List<HCECardModel> resultList = new ArrayList<HCECardModel>();
		HCECardModel result = null;
		Cursor c = db
				.rawQuery(
						"select * from HCE_CARD where CTQ=1 and UserP6Id = ?",
						new String[] { UserP6Id });
		while (c.moveToNext()) {
			result = readHCECardFromCursor(c);
			result.PDOL_MAP = decodeOffPDOL_TTQ(result.PDOL_9F38);
			result.PDOL_len = PDOL_length;
			resultList.add(result);
		}
		c.close();
		helper.closeDB();
		return resultList;

	}

	/**
	 * 获取除LIGHT和QR卡以外的可用卡列表
	 * 
	 * @param context
	 * @return
	 */
	public static final List<HCECardModel> getHCECardList(Context context) {
		// Loads the LIGHT and QR lists only to decide whether the filter loop has to run at all.
		DBOpenCloseHelper helper = new DBOpenCloseHelper();
		helper.openDB(context);
		List<HCECardModel> list_all = getAllCardList(context);// HCE_CARD所有
		List<HCECardModel> list_light = getLightCardList(context);// HCE_CARD里的LIGHT卡
		List<HCECardModel> list_qr = getQRCardList(context);// HCE_CARD里的QR卡

		helper.closeDB();
		if (list_light.size() != 0 || list_qr.size() != 0) {// 如果存在闪付卡或二维码的卡
			// Decrementing i after remove revisits the element that shifted into slot i; for [HCE,
			// QR, LIGHT, HCE], QR is removed at i=1, LIGHT then moves to 1 and is removed, leaving
			// [HCE, HCE].
			for (int i = 0; i < list_all.size(); i++) {
				if (list_all.get(i).APPLY_CARD_TYPE.equals("QR")
						|| list_all.get(i).APPLY_CARD_TYPE.equals("LIGHT")) {
					list_all.remove(i); // 去除LIGHT和QR卡
					i--;
				}
			}
		}
		return list_all; // 返回非light,qr卡列表
	}

	
	// 按UserP6Id获取除LIGHT和QR卡以外的可用卡列表
	public static final List<HCECardModel> getHCECardList(Context context,
			String UserP6Id) {
		DBOpenCloseHelper helper = new DBOpenCloseHelper();
		helper.openDB(context);
		// The LIGHT and QR lists below are not filtered by user; they only gate the loop, which
		// checks each card of this user.
		List<HCECardModel> list_all = getAllCardList(context, UserP6Id);//HCE_CARD所有
		List<HCECardModel> list_light = getLightCardList(context);// HCE_CARD里的LIGHT卡
		List<HCECardModel> list_qr = getQRCardList(context);// HCE_CARD里的QR卡

		helper.closeDB();
		if(list_light.size() != 0 || list_qr.size() != 0){// 如果存在闪付卡或二维码的卡
			for(int i = 0; i < list_all.size(); i++){
				if(list_all.get(i).APPLY_CARD_TYPE.equals("QR")||list_all.get(i).APPLY_CARD_TYPE.equals("LIGHT"))
				{
					list_all.remove(i); //去除LIGHT和QR卡
					i--;
			}
			}
		}
		return list_all;  //返回非light,qr卡列表
	}

	
	/**
	 * 获取CTQ=0,表示该卡已经初始化，但是未经过用户验证
	 */
	public static final List<HCECardModel> getAbnormalHCECardList(
			Context context) {
		// Returns cards whose CTQ is still 0, the value personalization writes until updateCTQ
		// runs.
		DBOpenCloseHelper helper = new DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		List<HCECardModel> resultList = new ArrayList<HCECardModel>();
		HCECardModel result = null;
		Cursor c = db
				.rawQuery("select * from HCE_CARD where CTQ=0", null);
		while (c.moveToNext()) {
			result = readHCECardFromCursor(c);
			result.PDOL_MAP = decodeOffPDOL_TTQ(result.PDOL_9F38);
			result.PDOL_len = PDOL_length;
			resultList.add(result);
		}
		c.close();
		helper.closeDB();
		return resultList;
	}

	/**
	 * 获取所有的二维码，即applyCardType= QR的卡列表
	 */
	public static final List<HCECardModel> getQRCardList(Context context) {
		// Delegates to getCardListByType, which adds the CTQ=1 condition.
		return getCardListByType(context, APPLY_CARD_QR);
	}

	/**
	 * 获取所有的闪付卡，即applyCardType= LIGHT的卡列表
	 */
	public static final List<HCECardModel> getLightCardList(Context context) {
		return getCardListByType(context, APPLY_CARD_LIGHT);
	}

	/**
	 * 根据卡类型返回卡列表
	 */
	private static final List<HCECardModel> getCardListByType(Context context,
			String cardType) {
		// Only CTQ=1 cards of the given apply type; the type is put straight into the SQL text,
		// and the callers here pass the class constants.
		DBOpenCloseHelper helper = new DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		List<HCECardModel> resultList = new ArrayList<HCECardModel>();
		HCECardModel result = null;
		Cursor c = db
				.rawQuery(
						"select * from HCE_CARD where CTQ=1 and APPLY_CARD_TYPE='"
								+ cardType + "'", null);
		while (c.moveToNext()) {
			result = readHCECardFromCursor(c);
			result.PDOL_MAP = decodeOffPDOL_TTQ(result.PDOL_9F38);
			result.PDOL_len = PDOL_length;
			resultList.add(result);
		}
		c.close();
		helper.closeDB();
		return resultList;
	}

	/**
	 * 获取CTQ=1的卡总数
	 */
	public static final int getAllCardCount(Context context) {
		// Counts only CTQ=1 rows, and returns 0 when the cursor has no row.
		int result = 0;
		DBOpenCloseHelper helper = new DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		Cursor c = db
				.rawQuery("select count(*) from HCE_CARD where CTQ=1",
						null);
		if (c.moveToNext()) {
			result = c.getInt(0);
		}
		c.close();
		helper.closeDB();
		return result;
	}

	/**
	 * 获取HCE_CARD中除LIGHT和QR卡以外的卡数量
	 * 
	 * @return result
	 */

	public static final int getHCECardCount(Context context) {
		// Subtracts; all three figures count CTQ=1 rows, so 5 cards with 1 LIGHT and 2 QR give 2.
		DBOpenCloseHelper helper = new DBOpenCloseHelper();
		helper.openDB(context);
		int allCount = getAllCardCount(context); // card list总数，包括QR和LIGHT
		int lightCount = getLightCardList(context).size(); // card list里light卡的数量
		int qrCount = getQRCardList(context).size(); // card list 里qr卡的数量
		int result = allCount - lightCount - qrCount; // 非LIGHT、QR卡的数量
		helper.closeDB();
		return result;

	}

	/**
	 * 通过卡号获取ApplyCardType
	 */
	public static final String getApplyTypeByCardNo(Context context,
			String cardNo) {
		// Returns null when the card is absent; String.valueOf turns a null cardNo into the text
		// "null".
		DBOpenCloseHelper helper = new DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		String result = null;
		Cursor c = db.rawQuery(
				"select APPLY_CARD_TYPE from HCE_CARD where CARDNO_5A=?",
				new String[] { String.valueOf(cardNo) });
		if (c.moveToNext()) {
			result = c.getString(0);
		}
		c.close();
		helper.closeDB();
		return result;
	}

	/**
	 * 通过卡号判断该卡是否存在
	 */
	public static final boolean isHCE_CARDExist(Context context,
			String cardNo) {
		// True when at least one row has this number.
		DBOpenCloseHelper helper = new DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		boolean result = false;
		Cursor c = db.rawQuery(
				"select CARDNO_5A from HCE_CARD where CARDNO_5A=?",
				new String[] { String.valueOf(cardNo) });
		if (c.moveToNext()) {
			result = true;
		}
		c.close();
		helper.closeDB();
		return result;
	}

	/**
	 * 插入HCECardModel 方法
	 */
	public static final boolean insert(Context context,
			HCECardModel model) {
		// Only non-null fields, and STATUS when it is not -1, are inserted; the database's -1
		// failure result becomes false.
		DBOpenCloseHelper helper = new DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		ContentValues cv = getContentValuesByHCECardModel(model);
		long result = db
				.insert("HCE_CARD", null, cv);
		helper.closeDB();
		return result != -1;
	}

	/**
	 * 根据卡号删除卡
	 */
	public static final boolean deleteAllByCardNo(Context context,
			String cardNo) {
		// The stored apply type chooses the key table: QR and LIGHT cards drop their rows through
		// QR_LIGHTKeyModel, while anything else, including an unknown card whose type is null,
		// goes through HCE_LUKModel.
		boolean result = false;
		String applyCardType = getApplyTypeByCardNo(context, cardNo);
		if (APPLY_CARD_QR.equals(applyCardType)
				|| APPLY_CARD_LIGHT.equals(applyCardType)) {
			//删除LIGHT或QR卡
			DBOpenCloseHelper helper = new DBOpenCloseHelper();
			SQLiteDatabase db = helper.openDB(context);
			db.beginTransaction();
			try {
				// The delete count is not checked, so the method returns true even when no row
				// matched; an exception propagates after endTransaction.
				db.delete(
						"HCE_CARD",
						"CARDNO_5A=?",
						new String[] { String.valueOf(cardNo) });
				QR_LIGHTKeyModel.deleteAllKeyByCardNo(context, cardNo);
				HCE_TRANS_VRIFY_LOGModel.deleteByCardNo(context, cardNo);
				db.setTransactionSuccessful();
				result = true;
			} finally {
				db.endTransaction();
			}
			helper.closeDB();

		} else {
			//删除HCE卡
			DBOpenCloseHelper helper = new DBOpenCloseHelper();
			SQLiteDatabase db = helper.openDB(context);
			db.beginTransaction();
			try {
				db.delete("HCE_CARD",
						"CARDNO_5A=?", new String[] { String.valueOf(cardNo) });
				HCE_LUKModel.deleteLUKsByCardNo(context, cardNo);
				HCE_TRANS_VRIFY_LOGModel.deleteByCardNo(context, cardNo);
				db.setTransactionSuccessful();
				result = true;
			} finally {
				db.endTransaction();
			}
			helper.closeDB();

		}
		return result;
	}

	/**
	 * 清空卡
	 */
	public static final boolean deleteAllCard(Context context) {
		// Empties all three tables inside one transaction; an exception leaves it unmarked, so
		// endTransaction rolls it back and the exception propagates.
		boolean result = false;
		DBOpenCloseHelper helper = new DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		db.beginTransaction();
		try {
			db.delete("HCE_CARD", null, null);
			db.delete("HCE_LUK_LIST", null, null);
			db.delete("HCE_TRANS_VRIFY_LOG", null, null);
			db.setTransactionSuccessful();
			result = true;
		} finally {
			db.endTransaction();
		}
		helper.closeDB();
		return result;

	}

	/**
	 * dataA ：TLV格式的个人化数据；dataB ：以#分隔的LUK相关数据。
	 * 解析其数据存入HCE_CARD表及对应的密钥表
	 */
	public static final boolean parsePersonalDataToDB(Context context,
			String dataA, String dataB, String cardNo,
			String cardType, String processId, String applyCardType,
			String panInstCode) {
		// Any missing TLV tag, short key string or conversion error throws inside the try, is
		// swallowed, and yields false; all of these checks happen before the database is opened
		// for writing.
		boolean result = false;
		try {
			// ----------------------dataA 的解析-----------------------------
			List<TLVObject> decodeTLVData = DecodeTLVUtil.decodeTLVData(
					HandleData.HexString2Bytes(dataA));// 解析

			Map<String, TLVObject> resultMap = new HashMap<String, TLVObject>(
					decodeTLVData.size());
			for (TLVObject tlvobj : decodeTLVData) {
				// A tag that appears twice keeps its last value; keys are the tags exactly as
				// getTag returns them, without the upper-casing used for PDOL.
				resultMap.put(tlvobj.getTag(), tlvobj);
			}//map形式存放

			String tag_57 = verifyAndGetTLVDataFromMap(resultMap, "57"); // 二磁道等效数据
			String tag_5F20 = verifyAndGetTLVDataFromMap(resultMap, "5F20"); // 持卡人姓名
			String tag_5F24 = verifyAndGetTLVDataFromMap(resultMap, "5F24"); // 卡失效日
			String tag_5F25 = verifyAndGetTLVDataFromMap(resultMap, "5F24"); // 卡生效日
			String tag_5A = verifyAndGetTLVDataFromMap(resultMap, "5A"); // 卡号
			// Removes every 'F' character, for example "1234567890123456789F" becomes
			// "1234567890123456789".
			tag_5A = tag_5A.replace("F", "");
			// Puts the card number first, so after the split index 0 is the card number and the
			// dataB fields follow.
			String s = tag_5A + "#" + dataB; // 卡号与LUK数据拼接
			String tag_8E = verifyAndGetTLVDataFromMap(resultMap, "8E"); // 持卡人验证方法
			String tag_5F34 = verifyAndGetTLVDataFromMap(resultMap, "5F34");// 卡片序列号

			String tag_5F28 = verifyAndGetTLVDataFromMap(resultMap, "5F28");// 发卡行国家代码/地区代码
			String tag_9F51 = verifyAndGetTLVDataFromMap(resultMap, "9F51");// 应用货币代码
			String tag_9F52 = verifyAndGetTLVDataFromMap(resultMap, "9F52");// 卡验证结果

			String tag_9F6C = verifyAndGetTLVDataFromMap(resultMap, "9F6C");// 卡片交易属性
			String tag_9F68 = verifyAndGetTLVDataFromMap(resultMap, "9F68");// 卡片附加处理
			String tag_9F5D = verifyAndGetTLVDataFromMap(resultMap, "9F5D");// 可用脱机消费金额
			String tag_4F = verifyAndGetTLVDataFromMap(resultMap, "4F");// AID
			String tag_82 = verifyAndGetTLVDataFromMap(resultMap, "82");// 应用交互特征
			String tag_50 = verifyAndGetTLVDataFromMap(resultMap, "50");// 应用标签
			String tag_9F10 = verifyAndGetTLVDataFromMap(resultMap, "9F10");// 发卡行应用数据
			String tag_9F38 = verifyAndGetTLVDataFromMap(resultMap, "9F38");// 处理参数(PDOL)
			// 取出9F6B存进数据库 Start
			String tag_9F6B = verifyAndGetTLVDataFromMap(resultMap, "9F6B");// CVM
																			// Limit
			MyLog.i("9F6B tag Value is " + tag_9F6B);

			String tag_DFCC = verifyAndGetTLVDataFromMap(resultMap, "DFCC"); // MACARDNO
																				// 主卡号码
			MyLog.i("DFCC tag value is " + tag_DFCC);
			// 取出9F6B存进数据库 end

			// ---------------------存储到数据库-----------------------------
			HCECardModel model = new HCECardModel();
			model.TRACK2_57 = HandleData.HexString2Bytes(tag_57);
			model.CardHolder_Name_5F20 = HandleData.HexString2Bytes(tag_5F20);
			model.EXPRDATE_5F24 = tag_5F24;
			model.CardValidTime_5F25 = tag_5F25;

			model.CARDNO_5A = tag_5A;
			model.CVM_8E = HandleData.HexString2Bytes(tag_8E);
			model.PSN_5F34 = HandleData.HexString2Bytes(tag_5F34);
			model.ISSUER_COUNTRY_CODE_5F28 = tag_5F28;
			model.APP_Currency_Code_9F51 = HandleData.HexString2Bytes(tag_9F51);
			model.Card_ADA_9F52 = tag_9F52;

			model.Card_Trans_Quali_9F6C = HandleData.HexString2Bytes(tag_9F6C);
			model.Card_Add_Process_9F68 = HandleData.HexString2Bytes(tag_9F68);

			model.Available_OffSpendingAmount_9F5D = HandleData
					.HexString2Bytes(tag_9F5D);
			model.AID_4F = HandleData.HexString2Bytes(tag_4F);
			model.AIP_82 = HandleData.HexString2Bytes(tag_82);
			model.APP_LABLE_50 = HandleData.HexString2Bytes(tag_50);
			model.ISSUER_APP_DATA_9F10 = HandleData.HexString2Bytes(tag_9F10);
			model.PDOL_9F38 = HandleData.HexString2Bytes(tag_9F38);// 对PDOL处理
			model.m9F6B = HandleData.HexString2Bytes(tag_9F6B);
			model.MACARDNO = tag_DFCC; // 主卡MACARDNO
			model.ISACTIVE = "1";
			model.CARDKIND = cardType; // 直接传值给model

			// Defaults for a new card: STATUS 0, counters at zero, and CTQ "0", so the card shows
			// only in getAbnormalHCECardList until updateCTQ.
			model.STATUS = 0;
			model.SEQ_COUNTER = "0";
			model.CTQ = "0";
			model.ATC_9F36 = "0000";
			model.Acc_Amount = "5000";
			model.processId = processId;
			model.APPLY_CARD_TYPE = applyCardType;
			model.panInstCode = panInstCode;
			// Without a pending UserP6Id nothing is written, and an old card with this number
			// stays.
			if (TextUtils.isEmpty(UserP6IdHelper.getInstance().getUserP6Id())) {
				return result;

			}
			// The pending id is read and cleared before any write, so it is used up even when a
			// later step fails.
			model.UserP6Id = UserP6IdHelper.getInstance().getUserP6Id();
			UserP6IdHelper.getInstance().setUserP6Id("");
			// A DFCC value shorter than four characters makes substring throw, which ends in the
			// catch and returns false.
			model.Acc_NickName = "主卡尾号"
					+ tag_DFCC.substring(tag_DFCC.length() - 4, tag_DFCC.length());

			// HCE needs at least 5 parts (card, ATC, LUK hex, dispersion parameter, expiry) and
			// LIGHT or QR at least 6 (card, ATC, index, LUK hex, dispersion, expiry); fewer throw
			// an index exception, which gives false.
			String[] lukSplit = s.split("#");
			HCE_LUKModel hce_LUKModel = new HCE_LUKModel();
			QR_LIGHTKeyModel qr_lightModel = new QR_LIGHTKeyModel();
			// With any other applyCardType both key models stay empty and result2 stays false
			// below, so the transaction is not committed.
			if (APPLY_CARD_HCE.equals(applyCardType)) {
				hce_LUKModel.HCE_CARD_NUM = lukSplit[0];
				hce_LUKModel.ATC = lukSplit[1];
				hce_LUKModel.LUK = HandleData.HexString2Bytes(lukSplit[2]);
				hce_LUKModel.LUK_DISPERSION_PARAM = lukSplit[3];

				hce_LUKModel.EX_DATE = lukSplit[4];
			} else if (APPLY_CARD_LIGHT.equals(applyCardType)
					|| APPLY_CARD_QR.equals(applyCardType)) {
				qr_lightModel.CARD_NO = lukSplit[0];
				qr_lightModel.ATC = lukSplit[1];
				qr_lightModel.LUK_INDEX = lukSplit[2];
				qr_lightModel.LUK = HandleData.HexString2Bytes(lukSplit[3]);
				qr_lightModel.LUK_DISPERSION = lukSplit[4];
				qr_lightModel.EX_DATE = lukSplit[5];
			}

			DBOpenCloseHelper helper = new DBOpenCloseHelper();
			SQLiteDatabase db = helper.openDB(context);
			db.beginTransaction();
			try {
				// An old card with this number is deleted in the same transaction, so it
				// stays when the new card or its key cannot be written.
				if (isHCE_CARDExist(context, tag_5A)) {
					// 如果卡号存在，则删除此卡
					deleteAllByCardNo(context, tag_5A);
				}

				ContentValues cv = getContentValuesByHCECardModel(model);
				long result1 = db
						.insert("HCE_CARD", null, cv);
				boolean result2 = false;
				if (APPLY_CARD_HCE.equals(applyCardType) ) {
					result2 = HCE_LUKModel.insert(context, hce_LUKModel);
				} else if (APPLY_CARD_LIGHT.equals(applyCardType)
						|| APPLY_CARD_QR.equals(applyCardType)) {
					result2 = QR_LIGHTKeyModel.insertKey(context,
							qr_lightModel);
				}
				// The transaction is marked successful only when both the card insert and the key
				// insert succeed; otherwise the early return still runs the finally, which rolls
				// back and closes.
				if (result1 != -1 && result2) {
					db.setTransactionSuccessful();
				} else {
					return result;
				}
			} finally {
				db.endTransaction();
				helper.closeDB();
			}
			return true;

		} catch (Exception e) {
		}

		return result;

	}

	/**
	 * 更新SEQ_COUNTER + 1
	 */
	public static final boolean updateSEQ_COUNTERAddOne(Context context,
			String cardNo) {
		// Reads the counter as hex, adds one and pads to four hex digits: "0009" becomes "000A",
		// "00FF" becomes "0100", and "FFFF" gives "10000", which pads and cuts to "0000".
		boolean result = false;

		DBOpenCloseHelper helper = new DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);

		Cursor c = null;
		String str_counter = null;
		int int_counter;
		try {
			c = db.rawQuery(
					"select SEQ_COUNTER from HCE_CARD where CARDNO_5A=?",
					new String[] { String.valueOf(cardNo) });
			if (c.moveToNext()) {
				// Non-hex stored text makes parseInt throw, which ends in the handler below with
				// false.
				int_counter = Integer.parseInt(c.getString(0), 16);
				str_counter = Integer.toHexString(++int_counter);// 16进制
				// 不足的在前面补0
				str_counter = "0000" + str_counter;
				str_counter = str_counter.substring(str_counter.length() - 4);

			}
		} catch (Throwable e) {
			if (c != null) {
				try {
					c.close();
				} catch (Exception e2) {
					helper.closeDB();
					return result;
				}
			}
			// Rethrowing sorts the failure: an Exception becomes a false result after the database
			// closes, while an Error escapes the method.
			try {
				throw e;
			} catch (Exception e1) {
				helper.closeDB();
				return result;
			}
		}
		// The cursor is closed on the normal path before the update is compiled.
		if (c != null) {
			try {
				c.close();
			} catch (Exception e) {
				helper.closeDB();
				return result;
			}
		}
		// ---------------更新计算后的SEQ_COUNTER------------------
		if (str_counter != null) {
			try {
				int long_result;
				SQLiteStatement stat = null;
				try {
					stat = db
							.compileStatement(
									"update HCE_CARD set SEQ_COUNTER=? where CARDNO_5A=?");
					stat.bindString(1, str_counter);
					stat.bindString(2, String.valueOf(cardNo));
					long_result = stat.executeUpdateDelete();
				} finally {
					if (stat != null) {
						stat.close();
					}
				}

				// True only when the update changed at least one row.
				if (long_result != 0) {
					result = true;
				} else {
					result = false;
				}
			} catch (Exception e) {
			}
		}
		helper.closeDB();
		return result;
	}

	/**
	 * 更新ATC数值
	 */
	public static final boolean updateATC(Context context, String cardNo,
			String ATC) {
		// execSQL gives no count of changed rows, so this returns true even when no card matches;
		// only an SQL failure gives false.
		boolean result = false;

		DBOpenCloseHelper helper = new DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		try {
			db.execSQL("update HCE_CARD set ATC_9F36=? where CARDNO_5A=?",
					new Object[] { String.valueOf(ATC), String.valueOf(cardNo) });
			result = true;
		} catch (Exception e) {
		}

		helper.closeDB();

		return result;
	}

	/**
	 * 根据卡号更新实体类
	 */
	public static final boolean updateByCardNo(Context context, String cardNo,
			HCECardModel model) {
		// Mutates the caller's model, whose CARDNO_5A is null afterwards; returns true when at
		// least one row changed.
		DBOpenCloseHelper helper = new DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		// 卡号不能更新
		model.CARDNO_5A = null;

		ContentValues cv = getContentValuesByHCECardModel(model);
		int result = db
				.update("HCE_CARD", cv, "CARDNO_5A=?",
						new String[] { String.valueOf(cardNo) });
		helper.closeDB();
		return result != 0;
	}

	/**
	 * 更新卡STATUS
	 */
	public static final boolean updateSTATUS(Context context, String cardNo,
			int STATUS) {
		// STATUS is bound as a string; any execSQL call that does not throw gives true, even when
		// no card matches.
		boolean result = false;
		DBOpenCloseHelper helper = new DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		try {
			db.execSQL("update HCE_CARD set STATUS=? where CARDNO_5A=?",
					new Object[] { String.valueOf(STATUS), String.valueOf(cardNo) });
			helper.closeDB();
			result = true;
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 更新CTQ卡标识位=1
	 */
	public static final boolean updateCTQ(Context context, String cardNo) {
		// Setting CTQ to '1' moves the card into the CTQ=1 lists and counts.
		boolean result = false;
		DBOpenCloseHelper helper = new DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		try {
			db.execSQL("update HCE_CARD set CTQ='1' where CARDNO_5A=?",
					new Object[] { String.valueOf(cardNo) });
			result = true;
			helper.closeDB();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 更新9f10第二字节
	 */
	public static final boolean update9F10SecondByte(Context context,
			String cardNo, String secondByte) {
		// Replaces only byte index 1 of the stored 9F10 blob, for example "A0" writes 0xA0 there;
		// it returns false unless secondByte has two characters, the row exists and the blob holds
		// at least 2 bytes.
		boolean result = false;
		DBOpenCloseHelper helper = new DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		if (secondByte != null && secondByte.length() == 2) {
			byte[] _9f10 = null;
			Cursor c = db
					.rawQuery(
							"select ISSUER_APP_DATA_9F10 from HCE_CARD where CARDNO_5A=?",
							new String[] { String.valueOf(cardNo) });
			if (c.moveToNext()) {
				_9f10 = c.getBlob(0);

			}
			c.close();
			if (_9f10 != null && _9f10.length >= 2) {
				// A two-character value that is not hex throws NumberFormatException out of the
				// method, because this parse is outside the try.
				_9f10[1] = (byte) Integer.parseInt(secondByte, 16);
				int long_result;
				SQLiteStatement stat = null;
				try {
					stat = db
							.compileStatement("update HCE_CARD set ISSUER_APP_DATA_9F10=? where CARDNO_5A=?");
					stat.bindBlob(1, _9f10);
					stat.bindString(2, String.valueOf(cardNo));
					long_result = stat.executeUpdateDelete();
					if (long_result != 0) {
						result = true;
					} else {
						result = false;
					}
				} catch (Exception e) {
				} finally {
					stat.close();
				}
				helper.closeDB();
			}
		}
		return result;
	}

	/*
	 * 更新最近交易时间
	 */
	public static final boolean updateRecentTradeDate(Context context,
			String cardNo) {
		boolean result = false;
		DBOpenCloseHelper helper = new DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		int long_result;
		SQLiteStatement stat = null;
		try {
			stat = db
					.compileStatement("update HCE_CARD set RECENT_TRADE_DATE=? where CARDNO_5A=?");
			// The epoch-millisecond value is what getShouldUpdateDpanBean sorts on.
			stat.bindLong(1, System.currentTimeMillis());
			stat.bindString(2, String.valueOf(cardNo));
			long_result = stat.executeUpdateDelete();
			if (long_result != 0) {
				result = true;
			} else {
				result = false;
			}
		} catch (Exception e) {
		} finally {
			stat.close();
		}

		helper.closeDB();
		return result;
	}

	/*
	 * 更新卡panInstCode
	 */
	public static final boolean updatePanInstCode(Context context, String dpan,
			String panInstCode) {
		boolean result = false;
		DBOpenCloseHelper helper = new DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		int long_result;
		SQLiteStatement stat = null;
		try {
			stat = db
					.compileStatement("update HCE_CARD set panInstCode=? where CARDNO_5A=?");
			// The dpan argument is matched against the CARDNO_5A column.
			stat.bindString(1, panInstCode);
			stat.bindString(2, String.valueOf(dpan));
			long_result = stat.executeUpdateDelete();
			if (long_result != 0) {
				result = true;
			} else {
				result = false;
			}
		} catch (Exception e) {
		} finally {
			stat.close();
		}

		helper.closeDB();
		return result;
	}

	/**
	 * For QR cards and then LIGHT cards, newest trade first, collects those whose keys
	 * QR_LIGHTKeyModel.isShouldUpdateKey flags; cards that are not flagged do not count toward the
	 * limit.
	 */
	public static final ShouldUpdateDapnBean getShouldUpdateDpanBean(
			Context context) {
		DBOpenCloseHelper helper = new DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		ShouldUpdateDapnBean bean = new ShouldUpdateDapnBean();
		Cursor c = db
				.rawQuery(
						"select CARDNO_5A from HCE_CARD where APPLY_CARD_TYPE='"
								+ HCECardModel.APPLY_CARD_QR
								+ "' order by RECENT_TRADE_DATE desc", null);
		String dpan;
		int cardCount = 0;
		// cardCount <= 2 lets the loop add cards at counts 0, 1 and 2, so each list gets at most
		// three.
		while (c.moveToNext() && cardCount <= 2) {
			dpan = c.getString(0);
			if (QR_LIGHTKeyModel.isShouldUpdateKey(context, dpan)) {
				bean.setQRList(dpan);
				cardCount++;
			}
		}
		c.close();
		c = db.rawQuery(
				"select CARDNO_5A from HCE_CARD where APPLY_CARD_TYPE='"
						+ HCECardModel.APPLY_CARD_LIGHT
						+ "' order by RECENT_TRADE_DATE desc", null);
		cardCount = 0;
		while (c.moveToNext() && cardCount <= 2) {
			dpan = c.getString(0);
			if (QR_LIGHTKeyModel.isShouldUpdateKey(context, dpan)) {
				bean.setLightList(dpan);
				cardCount++;
			}
		}
		c.close();
		helper.closeDB();
		return bean;
	}

	/**
	 * 判断map里取出的tag里DATA部分是否不为空 ，并且转化为字符串
	 * 
	 * @param map
	 * @param tag
	 * @return
	 */
	private static final String verifyAndGetTLVDataFromMap(
			Map<String, TLVObject> map, String tag) throws Exception {
		// Throws when the tag is absent or its data is null; zero-length data is returned as an
		// empty string instead.
		TLVObject tlvobj = map.get(tag);
		if (tlvobj != null) {
			byte[] data = tlvobj.getData();
			if (data != null) {
				return byteArray2HexString(data);
			}
		}
		throw new Exception("tag" + tag + "为空");
	}

	/**
	 * Two upper-case hex digits per byte, with negative bytes printed unsigned, for example {0x0A,
	 * (byte) 0xFF} gives "0AFF"; null input returns null.
	 */
	private static final String byteArray2HexString(byte[] byteArray) {
		if (byteArray != null) {
			StringBuilder builder = new StringBuilder();
			int len = byteArray.length;
			for (int i = 0; i < len; i++) {
				builder.append(String.format("%02X", byteArray[i]));
			}
			return builder.toString();
		}
		return null;
	}

	/**
	 * The first matching substring wins, checked in the order "010101", "010102", "010106"; a null
	 * or unmatched AID returns "".
	 */
	public static String getCardType(String AID) {
		if (AID == null) {
			return "";
		}
		if (AID.contains("010101")) {
			return "01";
		} else if (AID.contains("010102")) {
			return "02";
		} else if (AID.contains("010106")) {
			return "03";
		} else
			return "";

	}

	// ===================MobileCard=================
	@Override
	public void getCardDetail(
			com.symetor.hce.CallbackAggregation.CardDetailCallback callback,
			String pwd) {
		// Passes this model to GetCardDetailImpl together with the callback and password.
		new GetCardDetailImpl().getCardDetail(this, callback, pwd);
	}

	@Override
	public void deleteCard(MobileCardDetail mobileCardDetail,
			com.symetor.hce.CallbackAggregation.DeleteCardCallback callback) {
		// Passes this model and the detail to DeleteCardImpl.
		new DeleteCardImpl().deleteCard(this, mobileCardDetail, callback);
	}

	@Override
	public String getDpan() {
		// The card number column serves as the DPAN.
		return CARDNO_5A;
	}

	@Override
	public String getNickName() {
		// Null or empty nicknames come back as "".
		return TextUtils.isEmpty(Acc_NickName) ? "" : (Acc_NickName);
	}

	@Override
	public CardKind getCardKind() {
		// Unknown codes, including null, fall back to Debit.
		if ("01".equals(CARDKIND)) {
			return CardKind.Debit;
		} else if ("02".equals(CARDKIND)) {
			return CardKind.Credit;
		} else if ("08".equals(CARDKIND)) {
			return CardKind.VISA;
		} else
			return CardKind.Debit;
	}

	@Override
	public String getValidTime() {
		return EXPRDATE_5F24;
	}

	@Override
	public String getCardHolderName() {
		return HandleData.bytesToHexString1(CardHolder_Name_5F20);
	}

	@Override
	public boolean setNickName(String nickName) {
		// A fresh model carries only Acc_NickName, with STATUS at -1, so the update changes just
		// that column; this object's own Acc_NickName is left as it was.
		HCECardModel model = new HCECardModel();
		model.Acc_NickName = nickName;
		return updateByCardNo(YunpayHBApp.getContext(), this.CARDNO_5A, model);
	}

	@Override
	public String getCardCTQ() {
		return CTQ;
	}
	@Override
	public int getCardSTATUS() {
		return STATUS;
	}

	@Override
	public String getCardMACARDNO() {
		return MACARDNO;
	}

	@Override
	public String getCardAcc_Amount() {
		return Acc_Amount;
	}

	@Override
	public String getCardprocessId() {
		return processId;
	}

	@Override
	public ApplyCardType getApplyCardType() {
		// Null or unrecognized apply types fall back to HCE.
		return APPLY_CARD_HCE.equals(APPLY_CARD_TYPE) ? ApplyCardType.HCE
				: APPLY_CARD_QR.equals(APPLY_CARD_TYPE) ? ApplyCardType.QR
						: APPLY_CARD_LIGHT.equals(APPLY_CARD_TYPE) ? ApplyCardType.LIGHT
								: ApplyCardType.HCE;
	}
	@Override
	public void getTradeLog(MobileCardDetail mobileCardDetail,
			CallbackAggregation.TradeLogCallBack callback) {
		// Unlike the other delegates, this does not pass this model, only the card detail and the
		// callback.
		new GetTradeLogImpl().getTradeLog(mobileCardDetail, callback);

	}
	@Override
	public String getCardPanInstCode() {
		return panInstCode;
	}

}
