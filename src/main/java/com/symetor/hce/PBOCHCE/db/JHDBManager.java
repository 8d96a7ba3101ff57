/*
 * Opens one SQLCipher database that the whole app shares, with a key derived from a device
 * identifier. The static db and obj are shared state. DBOpenCloseHelper counts holders so the
 * database closes only on the last release. The static openDB and closeDB act directly, with no
 * counting.
 */
package com.symetor.hce.PBOCHCE.db;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.symetor.hce.PBOCHCE.util.HandleData;
import com.symetor.hce.PBOCHCE.util.PreferenceUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import net.sqlcipher.database.SQLiteDatabase;

public class JHDBManager {
	private static JHDBManager mInstance;
	private Context mContext;
	private static SQLiteDatabase db;
	private static final Object obj = new Object();
	public static class DBOpenCloseHelper {

		/**
		 * Number of openDB calls not yet matched by closeDB, guarded by obj.
		 */
		private static int dbHolderCount = 0;

		public DBOpenCloseHelper() {
		}

		public SQLiteDatabase openDB(Context context) {
			synchronized (obj) {
				if (db == null) {
					JHDBManager.openDB(context);
				}

				dbHolderCount++;
				return db;
			}
		}

		public void closeDB() {
			synchronized (obj) {
				dbHolderCount--;
				// Clamping stops extra closeDB calls from driving the count negative.
				if (dbHolderCount < 0)
					dbHolderCount = 0;
				if (dbHolderCount == 0 && db != null) {
					try {
						db.close();
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						// Clearing db in finally makes the next openDB reopen it, even if close
						// threw.
						db = null;
					}
				}
			}
		}
	}

	private JHDBManager(Context context) {
		// Native libraries must load before the helper opens any database.
		SQLiteDatabase.loadLibs(context, context.getFilesDir());
		mContext = context.getApplicationContext();
		jhdbHelper = new JHDBHelper(mContext);
	}

	private JHDBHelper jhdbHelper;

	public static SQLiteDatabase openDB(Context context) {
		if (mInstance == null) {
			mInstance = new JHDBManager(context);
		}
		if (db == null) {
			try {
				// Errors are printed and db stays null, so null is returned.
				db = mInstance.jhdbHelper.getWritableDatabase(getKey(mInstance.mContext));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return db;
	}

	public static void closeDB() {
		if (db != null && db.isOpen()) {
			db.close();
			db = null;
		}
	}
	public static final String deviceIdKey="DEVICEID";
	// 根据设备ID生成数据库密钥
	private static String getKey(Context c) {
		String deviceId = PreferenceUtils.getPrefString(c, deviceIdKey, "");
		if(TextUtils.isEmpty(deviceId)) {
			TelephonyManager tm = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
			// Left-pads with zeros. A 15-digit ID gives 30 characters, and the last 15 kept are
			// the ID itself.
			deviceId = "000000000000000" + tm.getDeviceId();
			if(deviceId.length() > 15) {
				deviceId = deviceId.substring(deviceId.length()-15);
			}
			deviceId = deviceId.toUpperCase();
			// Cached, so later calls derive the same key from the stored value.
			PreferenceUtils.setPrefString(c, deviceIdKey, deviceId);
		}
		String key;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(deviceId.getBytes());
			key = HandleData.bytesToHexString1(md.digest());
		} catch (NoSuchAlgorithmException e) {
			// 正常不会发生，退而使用设备ID的十六进制
			key = HandleData.bytesToHexString1(deviceId.getBytes());
		}
		return key;
	}
}
