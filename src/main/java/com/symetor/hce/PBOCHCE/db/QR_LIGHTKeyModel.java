/*
 * Stores per-card payment keys in the encrypted QR_LIGHT_KEY table and turns them into numeric
 * serial strings for QR-code or flashlight payment. The row's key is saved XOR-masked, and its
 * usage count and expiry decide whether it may still be used or should be refreshed.
 * generateSerialNumber reads a card's row and feeds its count, index and key to
 * confusing_key_index. Util renders that string as a QR bitmap or sends it through the platform
 * flashlight API. Each successful use increments USAGE_COUNT, which can then trigger a key update.
 */
package com.symetor.hce.PBOCHCE.db;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.symetor.hce.CallbackAggregation;
import com.symetor.hce.PBOCHCE.YunpayHBApp;
import com.symetor.hce.PBOCHCE.bean.ShouldUpdateDapnBean;
import com.symetor.hce.PBOCHCE.trade.KeyDispersion;
import com.symetor.hce.PBOCHCE.util.HandleData;
import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.hce.impl.YunpayHBImpl;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.kcip.util.OnLightPayListener;
import com.kcip.util.Platform;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

/************************************
 * 〈功能说明〉 二维码和光子支付密钥相关
 ***********************************/
public class QR_LIGHTKeyModel {
	/**
	 * Row id from the table; filled only when read back from a cursor and used by the id-based
	 * usage update.
	 */
	public long _id;

	// 卡号
	public String CARD_NO;
	// 交易计数器
	public String ATC;
	// 串码序列号索引
	public String LUK_INDEX;
	// 本地支付固定有限密钥
	public byte[] LUK;
	// 分散因子
	public String LUK_DISPERSION;
	// 到期日
	public String EX_DATE;
	// 使用次数
	public int USAGE_COUNT = -1;

	/**
	 * 将QR_LIGHT_KEY表的Model对象转换为ContentValues
	 * 
	 * @param model
	 * @return
	 */
	private static final ContentValues getContentValuesByQR_LIGHTModel(
			QR_LIGHTKeyModel model) {
		// Null string or byte fields and a USAGE_COUNT of -1 are left out of the values, so an
		// update through these values changes only the columns that were set.
		QR_LIGHTKeyModel qr = model;
		ContentValues cv = new ContentValues(7);
		if (qr.CARD_NO != null)
			cv.put("CARD_NO", qr.CARD_NO);
		if (qr.ATC != null)
			cv.put("ATC", qr.ATC);
		if (qr.LUK_INDEX != null)
			cv.put("LUK_INDEX", qr.LUK_INDEX);
		if (qr.LUK != null)
			cv.put("LUK", encodeDecodeLukString(qr.LUK));
		if (qr.LUK_DISPERSION != null)
			cv.put("LUK_DISPERSION", qr.LUK_DISPERSION);
		if (qr.EX_DATE != null)
			cv.put("EX_DATE", qr.EX_DATE);
		if (qr.USAGE_COUNT != -1)
			cv.put("USAGE_COUNT", qr.USAGE_COUNT);
		return cv;
	}

	/**
	 * QR_LIGHT_KEY表的Model对象 --> 从数据库加载
	 * 
	 * @param c
	 * @return
	 */
	private static final QR_LIGHTKeyModel readQR_LIGHTModelFromCursor(Cursor c) {
		QR_LIGHTKeyModel model = new QR_LIGHTKeyModel();
		model._id = c.getLong(0);
		model.CARD_NO = c.getString(1);
		model.ATC = c.getString(2);
		model.LUK_INDEX = c.getString(3);
		// The stored blob is masked, so reading unmasks it with the same XOR routine used when
		// writing.
		model.LUK = encodeDecodeLukString(c.getBlob(4));
		model.LUK_DISPERSION = c.getString(5);
		model.EX_DATE = c.getString(6);
		model.USAGE_COUNT = c.getInt(7);
		return model;
	}

	/**
	 * 解码LUK 原字节 和0x23进行异或运算
	 * 
	 * @param luk
	 * @return
	 */
	private static final byte[] encodeDecodeLukString(byte[] luk) {
		// XOR with one fixed byte is its own inverse, so this one method both masks and unmasks,
		// e.g. 0x41 becomes 0x62 and 0x62 becomes 0x41 again; null stays null.
		byte[] result;
		if (luk == null)
			result = null;
		else {
			result = new byte[luk.length];
			for (int i = 0, len = luk.length; i < len; i++) {
				result[i] = (byte) (luk[i] ^ 0x23);
			}
		}
		return result;
	}

	/**
	 * 插入LUK密钥
	 * 
	 * @param context
	 * @param keyData
	 * @return
	 */
	public static final boolean insertKey(Context context,
			List<QR_LIGHTKeyModel> keyData) {
		// All rows go in one transaction, so either every key is stored or none is; any exception
		// is swallowed and reported only as false.
		boolean result = false;
		JHDBManager.DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		db.beginTransaction();
		try {
			for (QR_LIGHTKeyModel model : keyData) {
				// 插入LUK预设置次数为0
				model.USAGE_COUNT = 0;
				db.insertOrThrow("QR_LIGHT_KEY", "_id",
						getContentValuesByQR_LIGHTModel(model));
			}
			db.setTransactionSuccessful();
			result = true;
		} catch (Exception e) {
		} finally {
			db.endTransaction();
			helper.closeDB();
		}
		return result;
	}

	/**
	 * 插入LUK密钥
	 * 
	 * @param context
	 * @param key
	 * @return
	 */
	public static final boolean insertKey(Context context, QR_LIGHTKeyModel key) {
		// Unlike the list version this uses insert, which returns -1 on failure instead of
		// throwing, and there is no transaction.
		boolean result = false;
		JHDBManager.DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		key.USAGE_COUNT = 0;
		result = db.insert("QR_LIGHT_KEY", "_id",
				getContentValuesByQR_LIGHTModel(key)) == -1 ? false : true;
		helper.closeDB();
		return result;
	}

	/**
	 * 删除数据库中的key数据
	 * 
	 * @param context
	 * @param CARD_NO
	 * @return
	 */
	public static final boolean deleteAllKeyByCardNo(Context context,
			String CARD_NO) {
		JHDBManager.DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		// Returns false when no row matched, which is also the result for a card with no keys
		// stored.
		int result = db.delete("QR_LIGHT_KEY", "CARD_NO=?",
				new String[] { String.valueOf(CARD_NO) });
		MyLog.i("QR_LIGHT_TRADE_KEY表删除了" + result + "条数据");
		helper.closeDB();
		return result != 0 ? true : false;
	}

	/**
	 * 更改密钥的使用次数
	 * 
	 * @param context
	 * @param _id
	 * @return
	 */
	public static final boolean setKeyUsageCountAddOne(Context context,
			long _id) {
		// Increments by row id in one SQL statement, so the count is read and written inside the
		// database rather than in Java.
		JHDBManager.DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		SQLiteStatement stat = null;
		boolean result = false;
		try {
			stat = db
					.compileStatement("update QR_LIGHT_KEY set USAGE_COUNT=USAGE_COUNT+1 where _id="
							+ _id);
			// The result is true only if at least one row changed; an unknown id gives false.
			result = stat.executeUpdateDelete() != 0 ? true : false;
		} catch (Exception e) {
			result = false;
		} finally {
			try {
				if (stat != null) {
					stat.close();
				}
			} catch (Exception e) {
				result = false;
			}
		}
		helper.closeDB();
		MyLog.i("db setKeyUsageCountAddOne result:" + result);
		return result;
	}

	/**
	 * 更改密钥的使用次数
	 * 
	 * @param context
	 * @param CARD_NO
	 * @return
	 */
	public static final boolean setKeyUsageCountAddOne(Context context,
			String CARD_NO) {
		// Same increment as the id version, but it matches on CARD_NO, so every row for that card
		// is incremented.
		JHDBManager.DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		SQLiteStatement stat = null;
		boolean result = false;
		try {
			stat = db.compileStatement("update QR_LIGHT_KEY set USAGE_COUNT=USAGE_COUNT+1 where CARD_NO="
					+ CARD_NO);
			result = stat.executeUpdateDelete() != 0 ? true : false;
		} catch (Exception e) {
			result = false;
		} finally {
			try {
				if (stat != null) {
					stat.close();
				}
			} catch (Exception e) {
				result = false;
			}
		}
		helper.closeDB();
		MyLog.i("db setKeyUsageCountAddOne result:" + result);
		return result;
	}

	/**
	 * 判断密钥是否可用（未过期且使用次数未超限）
	 * 
	 * @param context
	 * @param CARD_NO
	 * @return
	 */
	public static final boolean isHasAvilibleLuk(Context context,
			String CARD_NO) {
		JHDBManager.DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		boolean result = false;
		//获取系统当前到时的日期时间
		SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHH", Locale.getDefault());
		long currTime = Long.parseLong(sdf.format(new Date()));
		// Only the first matching row is examined.
		Cursor c = db.rawQuery("select EX_DATE,USAGE_COUNT from QR_LIGHT_KEY where CARD_NO="
				+ CARD_NO, null);
		if (c.moveToNext()) {
			String ex_date = c.getString(0);
			long int_ex_date = 0;
			try {
				//获取key的过期时间并转化成长整形
				int_ex_date = Long.parseLong(ex_date);
			} catch (Exception e) {
			}
			int usage_count = c.getInt(1);
			// Usable means the current hour is not past EX_DATE and fewer than 20 uses are
			// recorded.
			if (currTime <= int_ex_date && usage_count < 20) {
				result = true;
			}
			MyLog.i(CARD_NO + "--密钥已经使用的次数为：" + usage_count);
		} else {
			MyLog.i("hasKeyOutOfRange--ERROR! 没有dpan对应的密钥!");
		}
		helper.closeDB();
		return result;
	}

	/**
	 * 通过dpan获取密钥Model
	 * 
	 * @param context
	 * @param CARD_NO
	 * @return
	 */
	public static final QR_LIGHTKeyModel getLukByCardNo(Context context,
			String CARD_NO, String ATC) {
		JHDBManager.DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		QR_LIGHTKeyModel result = null;
		// Returns the first row for the card; the ATC argument is not used in the query.
		Cursor c = db.rawQuery("select * from QR_LIGHT_KEY where CARD_NO="
				+ CARD_NO, null);
		if (c.moveToNext()) {
			result = readQR_LIGHTModelFromCursor(c);
		} else {
			MyLog.i("getKeyByCardNo--ERROR! 没有dpan对应的密钥!");
		}
		helper.closeDB();
		return result;
	}
	/**
	 * 判断是否更新密钥
	 * 
	 * @param context
	 * @param CARD_NO
	 * @return
	 */
	public static final boolean isShouldUpdateKey(Context context, String CARD_NO) {
		JHDBManager.DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		// With no row for the card the result stays false, so a missing key does not itself ask
		// for an update.
		boolean result = false;
		SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHH", Locale.getDefault());
		long currTime = Long.parseLong(sdf.format(new Date()));
		Cursor c = db.rawQuery("select EX_DATE,USAGE_COUNT from QR_LIGHT_KEY where CARD_NO="
				+ CARD_NO, null);
		if (c.moveToNext()) {
			String ex_date = c.getString(0);
			long int_ex_date = 0;
			try {
				int_ex_date = Long.parseLong(ex_date);
			} catch (Exception e) {
			}
			int usage_count = c.getInt(1);
			MyLog.i(CARD_NO + "--密钥已经使用的次数为：" + usage_count);
			// An update is due after more than 15 uses or once the hour is past EX_DATE, which is
			// sooner than the 20-use limit checked by isHasAvilibleLuk.
			if (usage_count > 15 || currTime > int_ex_date) {
				result = true;
			} else {
				result = false;
			}
		} else {
			MyLog.i("hasKeyOutOfRange--ERROR! 没有dpan对应的密钥!");
		}
		helper.closeDB();
		return result;
	}

	/**
	 * Holds the payment front-ends. lightPay stores the context, card and callback in static
	 * fields because the flashlight listener and handler read them later.
	 */
	public static final class Util {
		private static Context mContext;
		private static String lightDpan;

		/**
		 * Message 0 checks whether the light-pay card needs new keys and, if so, posts message 1
		 * after 40 seconds; message 1 starts the update only when the update bean has content.
		 */
		private static Handler mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					MyLog.i("触发了密钥更新操作，更新dpan是\n" + lightDpan);
					if (isShouldUpdateKey(mContext, lightDpan)) {
						mHandler.sendEmptyMessageDelayed(1, 1000 * 40);
					}
					break;
				case 1:
					ShouldUpdateDapnBean upBean = HCECardModel
							.getShouldUpdateDpanBean(mContext);
					if (upBean.isHaveContent()) {
						YunpayHBImpl.mInstance.updateKeyNew(upBean, null);
					}
					break;
				default:
					break;
				}
			}
		};

		/**
		 * 二维码生成
		 * 
		 * @param context
		 * @param dpan
		 * @param width
		 * @param callBack
		 */
		public static final void generateQRBitmap(final Context context,
				String dpan, int width,
				final CallbackAggregation.generateQRBitmapCallBack callBack) {
			// No key row for the card yields null here, which is reported as a failure before any
			// drawing.
			String serialNumber = QR_LIGHTKeyModel.generateSerialNumber(context,
					dpan);
			if (TextUtils.isEmpty(serialNumber)) {
				if (callBack != null)
					callBack.onFailure("串码生成失败");
				return;
			}
			MyLog.i("二维码支付串码\n" + serialNumber);
			Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
			// Level H error correction lets the code still scan with part of it damaged, at the
			// cost of a denser pattern.
			hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);// 生成串码纠错等级
			BitMatrix bitMatrix = null;
			try {
				bitMatrix = new QRCodeWriter().encode(serialNumber,
						BarcodeFormat.QR_CODE, width, width, hints);
			} catch (WriterException e) {
				if (callBack != null)
					callBack.onFailure("二维码转换失败");
				return;
			}
			// Row-major buffer: pixel (x, y) sits at y*width+x. Set modules become opaque black
			// and the rest fully transparent.
			int[] pixels = new int[width * width];
			for (int y = 0; y < width; y++) {
				for (int x = 0; x < width; x++) {
					if (bitMatrix.get(x, y)) {
						pixels[y * width + x] = 0xff000000;
					} else {
						pixels[y * width + x] = 0x00000000;
					}
				}
			}
			Bitmap result = Bitmap.createBitmap(width, width,
					Bitmap.Config.ARGB_8888);
			result.setPixels(pixels, 0, width, 0, 0, width, width);
			if (callBack != null)
				callBack.onSuccess(result);
			// The use is counted only after the bitmap is delivered; a later update check may then
			// start a key update, and here it runs without the content check used in the handler.
			setKeyUsageCountAddOne(context, dpan);
			if (isShouldUpdateKey(context, dpan)) {
				ShouldUpdateDapnBean upBean = HCECardModel
						.getShouldUpdateDpanBean(context);
				YunpayHBImpl.mInstance.updateKeyNew(upBean, null);
			}
		}

		/**
		 * Set by lightPay and read by the listener when the flashlight send finishes.
		 */
		private static CallbackAggregation.LightPayUICallBack payCallBack;

		/**
		 * 支付完成回调函数
		 */
		private static OnLightPayListener lightPayListener = new OnLightPayListener() {

			@Override
			public void Lightpay(int status) {
				// Status 0 counts the use and posts message 0 so the update check runs on the
				// handler; status 1 only reports failure and the count stays unchanged.
				if (status == 0) {
					if (payCallBack != null) {
						payCallBack.onSuccess("光子支付，发送串码成功");
					}
					setKeyUsageCountAddOne(mContext, lightDpan);
					mHandler.sendEmptyMessage(0);
				} else if (status == 1) {
					if (payCallBack != null) {
						payCallBack.onFailure("光子支付，发送串码失败");
					}
				}
			}
		};

		/**
		 * 闪光支付
		 * 
		 * @param context
		 * @param dpan
		 */
		public static final void lightPay(Context context, String dpan,
				CallbackAggregation.LightPayUICallBack callBack) {
			try {
				// These static fields must be set before the platform call, because the listener
				// reads them when the payment completes.
				payCallBack = callBack;
				mContext = context;
				lightDpan = dpan;
				String serialNumber = QR_LIGHTKeyModel.generateSerialNumber(
						context, dpan);
				if (TextUtils.isEmpty(serialNumber) && payCallBack != null) {
					payCallBack.onFailure("串码生成失败");
				}
				MyLog.i("光支付串码\n" + serialNumber);
				// The serial is 18 digits when complete, which fits in a long. Any exception,
				// including from this parse, is reported through the catch as a payment failure.
				Long long_serialNum = Long.parseLong(serialNumber);
				Platform platform = new Platform(context);
				// 判断是否存在闪光灯
				if (platform.kc_isHaveFlashlight()) {
					platform.kc_photonPayment(long_serialNum, lightPayListener);
				} else {
					if (payCallBack != null)
						payCallBack.onFailure("改设备不支持闪光灯");
				}
			} catch (Exception e) {
				if (payCallBack != null)
					payCallBack.onFailure("闪光支付失败！");
			}
		}

		/**
		 * Builds day, hour and minute as six zero-padded digits, e.g. day 5, 09:07 gives "050907".
		 */
		private static final String getCutTime() {
			Calendar cal = Calendar.getInstance();
			int day = cal.get(Calendar.DATE);
			int hour = cal.get(Calendar.HOUR_OF_DAY);
			int minute = cal.get(Calendar.MINUTE);
			String time = "";
			if (String.valueOf(day).length() < 2) {
				time = time + "0" + day;
			} else {
				time += day;
			}
			if (String.valueOf(hour).length() < 2) {
				time = time + "0" + hour;
			} else {
				time += hour;
			}
			if (String.valueOf(minute).length() < 2) {
				time = time + "0" + minute;
			} else {
				time += minute;
			}
			return time;
		}
	}

	/**
	 * 生成串码
	 * 
	 * @param context
	 * @param CARD_NO
	 * @return
	 */
	public static final String generateSerialNumber(Context context,
			String CARD_NO) {
		JHDBManager.DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		String result = null;
		QR_LIGHTKeyModel keyModel = null;
		// 查询卡号对应的密钥
		Cursor c = db.rawQuery("select * from QR_LIGHT_KEY where CARD_NO=?",
				new String[] { String.valueOf(CARD_NO) });
		if (c.moveToNext()) {
			keyModel = readQR_LIGHTModelFromCursor(c);
		}
		c.close();
		// 生成二维码串码
		if (keyModel != null) {
			// The usage count goes into the serial and changes how it is built, so the serial
			// differs after each recorded use.
			result = confusing_key_index(keyModel.USAGE_COUNT,
					keyModel.LUK_INDEX, keyModel.LUK,
					YunpayHBApp.mInstance.getDeviceTag());
		}
		helper.closeDB();
		return result;
	}

	/**
	 * 加密串码生成函数
	 * 
	 * @param count
	 * @param in_index
	 * @param key
	 * @param hardwaresn
	 * @return
	 */
	public static String confusing_key_index(int count, String in_index,
			byte[] key, String hardwaresn) {
		// Worked run: count 3, index "1234567890" gives digit index "8507294163", insert position
		// 3, and serial start "33728500394163"; the MAC adds four digits, making 18.
		String index = "";
		String ccb_flag = "33";
		String gewei_str;
		String shiwei_str;
		String count_str;
		String mac_str = "";
		String src_qr;
		// Counts below 10 are padded to two digits. The last digit (gewei) shifts the index
		// digits, and the first goes only into count_str.
		if (Integer.toString(count).length() == 1)
			count_str = "0" + Integer.toString(count);
		else
			count_str = Integer.toString(count);
		gewei_str = count_str.substring(1, 2);
		shiwei_str = count_str.substring(0, 1);
		// 30 hex characters of the device tag plus the two count digits make 32 hex characters, a
		// 16-byte input for deriving the session key.
		String yinzi = hardwaresn.substring(0, 30) + count_str;
		int gewei = Integer.parseInt(gewei_str);
		int shiwei = Integer.parseInt(shiwei_str);

		// Needs a two-digit count (0 to 99), a ten-digit index, a 16-byte key and a 32-character
		// device tag; otherwise null is returned.
		if (!(count_str.length() == 2 && in_index.length() == 10
				&& key.length == 16 && hardwaresn.length() == 32)) {
			return null;
		}

		// Odd positions add gewei and even positions subtract it, both modulo 10, so each result
		// is still one decimal digit.
		for (int i = 0; i < in_index.length(); i++) {
			int j = Integer.parseInt(in_index.substring(i, i + 1));
			if ((i % 2) == 1) {
				if ((j + gewei) >= 10) {
					j = j + gewei - 10;
				} else {
					j = j + gewei;
				}
			} else {
				if ((j - gewei) < 0) {
					j = j - gewei + 10;
				} else {
					j = j - gewei;
				}
			}
			index = index + j;
		}

		MyLog.i(count_str + ": index： " + index);
		// 索引号最后一位决定计数插入的位置
		int change_location = Integer.parseInt(index.substring(9, 10));
		MyLog.i("change_location " + change_location);
		// Positions 8 and 9 leave no room to move two digits, so there the count simply goes in
		// front of the index; both branches give 14 digits.
		if (change_location < 8) {
			src_qr = ccb_flag
					+ index.substring(change_location,
							change_location + (10 - 8)) // 将插入位置处的两位移到索引号前面
					+ index.substring(0, change_location) // 插入位置之前的索引号
					+ count_str + index.substring(change_location + (10 - 8)); // 计数之后接剩余的索引号

		} else {
			src_qr = ccb_flag + count_str + index;
		}

		byte[] byte_mac;
		byte[] sessionkey;
		byte[] non_count_qr;
		try {
			// The session key is derived from the device tag and count, and then encrypts the
			// first 14 digits padded to 8 bytes with a leading "00".
			sessionkey = KeyDispersion.TripleDESEncrypt(
					HandleData.HexString2Bytes(yinzi), key);
			non_count_qr = HandleData.HexString2Bytes("00"
					+ src_qr.substring(0, 14));
			byte_mac = KeyDispersion.TripleDESEncrypt(non_count_qr, sessionkey);

			MyLog.i("分散因子:" + yinzi);

			// Takes hex characters 12 to 15 of the MAC's hex form, read in base 16; values a to f
			// lose 6, so every digit is decimal, e.g. "c" (12) becomes 6.
			for (int i = 0; i < 4; i++) {

				int j = Integer.parseInt(
						HandleData.bytesToHexString1(byte_mac).substring(
								i + (14 - 2), i + (14 - 2) + 1), 16);
				if (j >= 10) {
					j = j - 6;
				}
				mac_str = mac_str + j;
			}
			src_qr = src_qr + mac_str;

		} catch (Exception e) {
			e.printStackTrace();
		}
		// If encryption throws, the 14-digit serial is returned without the MAC digits.
		return src_qr;
	}

}
