/*
 * Reads and edits the device's APN settings through the ContentResolver, using the SIM operator
 * string from TelephonyManager. Besides the constructor, getMNC and isWapAPN are the only public
 * methods. setWapApn and setNetApn take the code after the first three characters of the SIM
 * operator and choose a target APN for it. They then scan the APN table for a matching row and
 * either select that row or insert a new one and select it, with setDefaultApn writing apn_id to
 * the current-APN URI. The check helpers read cursor columns by position, so they depend on the
 * projection order of each query.
 */
package com.symetor.common.net.httpconnection;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.symetor.mobile.platform.utils.MbsLogManager;

public class MbsApnTool {

	private Context context;

	public MbsApnTool(Context context) {
		this.context = context;
	}

	/**
	 * Returns everything after the first three characters of the SIM operator string, so 12345
	 * gives 45. A null string or one shorter than three characters gives null, and exactly three
	 * characters give an empty string.
	 */
	public String getMNC() {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String numeric = tm.getSimOperator();
		if (numeric != null && numeric.length() >= 3) {
			String subMNC = numeric.substring(3, numeric.length());
			return subMNC;
		} else {
			return null;
		}
	}
	
	/**
	 * 
	 * setWapAPN(设置wap接入点)
	 * 
	 * void
	 * 
	 */
	@Deprecated
	private void setWapApn() {
		String operator = getMNC();
		dealWithWapApn(operator);
	}

	/**
	 * 
	 * setNetAPN(设置net接入点)
	 * 
	 * void
	 * 
	 */
	@Deprecated
	private void setNetApn() {
		String operator = getMNC();
		dealWithNetApn(operator);
	}

	/**
	 * 
	 * dealWithNetAPN(处理net接入点 ：判断接入点是否存在，如果存在就设置为选中状态，否则就添加一个新的再设置成选中状态)
	 * @param operator
	 *            void
	 * 
	 */
	@Deprecated
	private void dealWithNetApn(String operator) {
		// apn1 holds the APN name to look for. apnId stays -1 unless a row passes both the name
		// test and checkNetAPN, and -1 leads to the insert at the end.
		String apn1 = "";
		int apnId = -1;

		// cmnet/3gnet
		if ("00".equals(operator) || "02".equals(operator)
				|| "01".equals(operator)) {
			if ("00".equals(operator) || "02".equals(operator)) {
				apn1 = "cmnet";
			} else if ("01".equals(operator)) {
				apn1 = "3gnet";
			}
			
			ContentResolver resolver = context.getContentResolver();
			// The projection order fixes the indices used below and in checkNetAPN: 0 is _id, 2 is
			// apn, 5 is mcc and 6 is mnc. This projection stops at numeric, so indices 8 and 9 do
			// not exist in this cursor.
			Cursor c = resolver.query(MbsConnectGlobal.APN_URI, new String[] {
					"_id", "name", "apn", "proxy", "port", "mcc", "mnc",
					"numeric" }, "", null, null);
			if (c == null) {
				return;
			}
			
			// Only the first row that passes is taken, because the break leaves the scan at once.
			c.moveToFirst();
			do {
				String apn = c.getString(2);
				if (apn1.equals(apn)) {
					if (checkNetAPN(c)) {
						apnId = c.getInt(0);
						break;
					}
				}
			} while (c.moveToNext());

		} 
		// 电信net
		else if ("03".equals(operator)) {
			ContentResolver resolver = context.getContentResolver();
			// This projection adds user at 8 and mmsc at 9, because this branch matches on the
			// user name rather than on the apn column.
			Cursor c = resolver.query(MbsConnectGlobal.APN_URI, new String[] {
					"_id", "name", "apn", "proxy", "port", "mcc", "mnc",
					"numeric", "user", "mmsc" }, "", null, null);
			if (c == null) {
				return;
			}
			
			c.moveToFirst();
			do {
				String userName = c.getString(8);
				if ("ctnet@mycdma.cn".equals(userName)){
					if(checkCtNetAPN(c)){
						apnId = c.getInt(0);
						break;
					}
				}
			} while (c.moveToNext());
		}

		// A matching row is reused; otherwise a row is inserted first. An inserted row carries the
		// name or user and the mcc and mnc that the search checks, so a later call finds it
		// instead of adding another.
		if (apnId != -1) {
			setDefaultApn(apnId);
		} else {
			apnId = addNetAPN(operator);
			setDefaultApn(apnId);
		}
	}

	/**
	 * 
	 * checkCtNetAPN(检测电信的net接入点是否存在)
	 * @param c
	 * @return boolean
	 * 
	 */
	@Deprecated
	private boolean checkCtNetAPN(Cursor c) {
		// Needs the projection with user at index 8, which only the second query in dealWithNetApn
		// provides; mcc and mnc must also equal the SIM's values.
		if ("ctnet@mycdma.cn".equals(c.getString(8))
				&& getMCC().equals(c.getString(5))
				&& getMNC().equals(c.getString(6))) {
			return true;
		}
		return false;
	}

	/**
	 * 
	 * checkNetAPN(检测net接入点是否存在)
	 * @param c
	 * @return boolean
	 * 
	 */
	@Deprecated
	private boolean checkNetAPN(Cursor c) {
		
		// Compares only the country and network codes, since the caller has already compared the
		// apn name.
		if(getMCC().equals(c.getString(5))
				&& getMNC().equals(c.getString(6))){
			return true;
		}
		return false;
	}

	/**
	 * 
	 * dealWithWapAPN(处理wap接入点 ：判断接入点是否存在，如果存在就设置为选中状态，否则就添加一个新的再设置成选中状态)
	 * @param operator
	 *            void
	 * 
	 */
	@Deprecated
	private void dealWithWapApn(String operator) {
		// Same search-then-select flow as dealWithNetApn, but only rows without an MMSC qualify,
		// so a row with the right apn name that has an mmsc value is passed over.
		String apn1 = "";
		int apnId = -1;

		// cmwap/3gwap
		if ("00".equals(operator) || "02".equals(operator)
				|| "01".equals(operator)) {
			if ("00".equals(operator) || "02".equals(operator)) {
				apn1 = "cmwap";
			}else if ("01".equals(operator)) {
				apn1 = "3gwap";			
			}

			ContentResolver resolver = context.getContentResolver();
			Cursor c = resolver.query(MbsConnectGlobal.APN_URI, new String[] {
					"_id", "name", "apn", "proxy", "port", "mcc", "mnc",
					"numeric", "user", "mmsc" }, "", null, null);
			if (c == null) {
				return;
			}
			c.moveToFirst();
			do {
				String apn = c.getString(2);
				String mmsc = c.getString(9);
				// 只匹配mmsc为空的wap接入点
				if ("null".equals(mmsc) || "".equals(mmsc) || mmsc == null) {
					if (apn1.equals(apn)) {
						if (checkWapAPN(c)) { 
							apnId = c.getInt(0);
							break;
						}
					}
				}

			} while (c.moveToNext());
		} 
		// 中国电信
		else if ("03".equals(operator)) {
			ContentResolver resolver = context.getContentResolver();
			Cursor c = resolver.query(MbsConnectGlobal.APN_URI, new String[] {
					"_id", "name", "apn", "proxy", "port", "mcc", "mnc",
					"numeric", "user", "mmsc" }, "", null, null);
			if (c == null) {
				return;
			}
			
			c.moveToFirst();
			do {
				String userName = c.getString(8);
				String mmsc = c.getString(9);
				
				if ("null".equals(mmsc) || "".equals(mmsc) || mmsc == null) {
					if ("ctwap@mycdma.cn".equals(userName)){
						if(checkCtWapAPN(c)){
							apnId = c.getInt(0);
							break;
						}
					}
				}
			} while (c.moveToNext());
		}

		if (apnId != -1) {
			setDefaultApn(apnId);
		} else {
			apnId = addWapAPN(operator);
			setDefaultApn(apnId);
		}
	}
	
	/**
     * 检测电信WAP接入点是否已经存在
     * 
     * @return boolean 存在为true,否则为false
     */
    @Deprecated
    private boolean checkCtWapAPN(Cursor c) {
    	// Apart from the user name, requires the proxy and port that addWapAPN writes for code 03
    	// (indices 3 and 4), plus matching mcc and mnc.
    	if ("10.0.0.200".equals(c.getString(3))
				&& "80".equals(c.getString(4))
				&& "ctwap@mycdma.cn".equals(c.getString(8))
				&& getMCC().equals(c.getString(5))
				&& getMNC().equals(c.getString(6))) {
			return true;
		}
		return false;
    }

	/**
     * 检测移动联通WAP接入点是否存在
     * 
     * @return boolean 存在为true,否则为false
     */
    private boolean checkWapAPN(Cursor c) {
        // Requires the proxy and port that addWapAPN writes for codes 00, 01 and 02, plus mcc and
        // mnc equal to the SIM's values.
        if("10.0.0.172".equals(c.getString(3))
				&& "80".equals(c.getString(4))
				&& getMCC().equals(c.getString(5))
				&& getMNC().equals(c.getString(6))){
        	return true;
        }
        return false;
    }

	/**
	 * 
	 * addNetAPN(添加net接入点)
	 * @param useType
	 * @return 插入后的id号 int
	 * 
	 */
	@Deprecated
	private int addNetAPN(String useType) {
		int id = -1;
		ContentResolver resolver = context.getContentResolver();
		ContentValues values = new ContentValues();

		// The values differ by code: 01, and 00 or 02, get empty proxy, port, user and password,
		// while 03 sets a user name and password. numeric is the full SIM operator string, which
		// is getMCC followed by getMNC.
		if ("01".equals(useType)) {
			// 3gnet接入点
			values.put("name", "CMW3gNet");
			values.put("apn", "3gnet");
			values.put("proxy", "");
			values.put("port", "");
			values.put("mcc", getMCC());
			values.put("mnc", getMNC());
			// 添加用户名和密码
			values.put("user", "");
			values.put("password", "");
			values.put("numeric", getSimOperator());
		} else if ("00".equals(useType) || "02".equals(useType)) {
			// cmnet接入点
			values.put("name", "CMWCmNet");
			values.put("apn", "cmnet");
			values.put("proxy", "");
			values.put("port", "");
			values.put("mcc", getMCC());
			values.put("mnc", getMNC());
			// 添加用户名和密码
			values.put("user", "");
			values.put("password", "");
			values.put("numeric", getSimOperator());
		} else if ("03".equals(useType)) {
			// 电信ctnet接入点
			values.put("name", "ctnet");
			values.put("apn", "#777");
			values.put("proxy", "");
			values.put("port", "");
			values.put("mcc", getMCC());
			values.put("mnc", getMNC());
			// 添加用户名和密码
			values.put("user", "ctnet@mycdma.cn");
			values.put("password", "vnet.mobis");
			values.put("numeric", getSimOperator());
		}

		Cursor c = null;
		// After a successful insert, the new row is queried through its returned URI to read _id;
		// a null URI skips the query and leaves id at -1.
		Uri newRow = resolver.insert(MbsConnectGlobal.APN_URI, values);
		if (newRow != null) {
			c = resolver.query(newRow, null, null, null, null);
			int idIndex = c.getColumnIndex("_id");
			c.moveToFirst();
			id = c.getShort(idIndex);
		}
		if (c != null) {
			c.close();
		}
		return id;
	}

	/**
	 * 
	 * addWapAPN(添加wap接入点)
	 * @param useType
	 * @return int
	 * 
	 */
	@Deprecated
	private int addWapAPN(String useType) {
		// Mirrors addNetAPN, except that every branch fills in a proxy and port 80.
		int id = -1;
		ContentResolver resolver = context.getContentResolver();
		ContentValues values = new ContentValues();

		if ("01".equals(useType)) {
			// 3gwap接入点
			values.put("name", "CMW3gWap");
			values.put("apn", "3gwap");
			values.put("proxy", "10.0.0.172");
			values.put("port", "80");
			values.put("mcc", getMCC());
			values.put("mnc", getMNC());
			// 添加用户名和密码
			values.put("user", "");
			values.put("password", "");
			values.put("numeric", getSimOperator());
		} else if ("00".equals(useType) || "02".equals(useType)) {
			// cmwap接入点
			values.put("name", "CMWCmWap");
			values.put("apn", "cmwap");
			values.put("proxy", "10.0.0.172");
			values.put("port", "80");
			values.put("mcc", getMCC());
			values.put("mnc", getMNC());
			// 添加用户名和密码
			values.put("user", "");
			values.put("password", "");
			values.put("numeric", getSimOperator());
		} else if ("03".equals(useType)) {
			// 电信ctwap接入点
			values.put("name", "ctwap");
			values.put("apn", "#777");
			values.put("proxy", "10.0.0.200");
			values.put("port", "80");
			values.put("mcc", getMCC());
			values.put("mnc", getMNC());
			// 添加用户名和密码
			values.put("user", "ctwap@mycdma.cn");
			values.put("password", "vnet.mobis");
			values.put("numeric", getSimOperator());
		}

		Cursor c = null;
		Uri newRow = resolver.insert(MbsConnectGlobal.APN_URI, values);
		if (newRow != null) {
			c = resolver.query(newRow, null, null, null, null);
			int idIndex = c.getColumnIndex("_id");
			c.moveToFirst();
			id = c.getShort(idIndex);
		}
		if (c != null) {
			c.close();
		}
		return id;
	}

	/**
	 * 
	 * setDefaultAPN(设置接入点)
	 * @param id
	 * @return boolean
	 * 
	 */
	@Deprecated
	private boolean setDefaultApn(int id) {
		// res becomes true as soon as the confirming query returns a cursor, whether or not that
		// cursor holds rows; an SQLException leaves it false.
		boolean res = false;
		ContentResolver resolver = context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("apn_id", id);

		try {
			// Selection is made by writing apn_id to the current-APN URI, and the query then
			// filters that URI by _id.
			resolver.update(MbsConnectGlobal.CURRENT_APN_URI, values, null, null);
			Cursor c = resolver.query(MbsConnectGlobal.CURRENT_APN_URI, new String[] {
					"name", "apn" }, "_id=" + id, null, null);
			if (c != null) {
				res = true;
				c.close();
			}
		} catch (SQLException e) {
            MbsLogManager.logE(e.toString());
		}
		return res;
	}

	@Deprecated
	private String getMCC() {
		// 获取移动国家码
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Precondition: the SIM operator string has at least three characters, otherwise substring
		// throws, and a null string throws too; 12345 gives 123.
		String mcc = tm.getSimOperator().substring(0, 3);
		return mcc;
	}

	@Deprecated
	private String getSimOperator() {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String SimOperator = tm.getSimOperator();
		return SimOperator;
	}

	@Deprecated
	private boolean haveInternet(Context context) {
		// Starts true and is cleared only when there is no active network or the active one is not
		// connected; roaming does not change the result.
		boolean result = true;
		ConnectivityManager conManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = conManager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			result = false;
		} else {
			// 是否漫游中
			if (info.isRoaming()) {
			}
		}
		return result;
	}

	/**
	 * 
	 * isWapAPN(检测当前接入点是否为wap)
	 * @return boolean
	 * 
	 */
	@Deprecated
	public boolean isWapAPN() {
		// Looks only at the first row of the current-APN query, and the test is case-sensitive, so
		// an apn named WAP gives false. A null cursor, an empty result or any exception, such as
		// one from a null apn value, gives false.
		try {
			ContentResolver resolver = context.getContentResolver();
			Cursor c = resolver.query(MbsConnectGlobal.CURRENT_APN_URI, new String[] {
					"_id", "apn" }, null, null, null);
			if (c == null) {
				return false;
			}
			c.moveToFirst();
			if (!c.isAfterLast()) {
				if (c.getString(1).contains("wap")) {
					return true;
				}
			}
		} catch (Exception e) {
			MbsLogManager.logI("读取APN出错" + e.toString());
		}
		return false;
	}

}
