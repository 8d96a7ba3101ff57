/*
 * Saves and restores app state in three private SharedPreferences files: two boolean flags in one,
 * a login record in another, and a wristband user record in a third. Each setter writes a bean's
 * fields or a flag under fixed keys. Each getter builds a new bean by reading the same keys, using
 * defaults when a key is absent. Flags are saved with apply(), which returns at once and writes in
 * the background. The two record setters use commit(), which writes to disk before returning, and
 * the wristband setter then reads its record back and logs it.
 */
package Utils;

import Log.BTCLogManager;

import android.content.Context;
import android.content.SharedPreferences;

import com.symetor.bean.CCBUserData;
import com.symetor.bean.HuaMiLoginBean;

/**
 * 本地缓存保存各种状态
 */
public class SPUtils {
	
	/**
	 * Preferences file shared only by the four flag methods; the two keys below live only in this
	 * file.
	 */
	private static final String SP_FLAG = "flagParams";
	private static final String BRA_SHOW_CREDIT = "showCredit";
	private static final String BRA_HAS_CARD = "bra_has_card";
	
	
	/**
	 * apply() updates the in-memory value at once, so a following getBraCreditFlag in the same
	 * process already sees the new state even before the disk write finishes.
	 */
	public static void setBraCreditFlag(Context context,boolean state) {
		SharedPreferences loginPrefs = context.getSharedPreferences(SP_FLAG, Context.MODE_PRIVATE);
		loginPrefs.edit().putBoolean(BRA_SHOW_CREDIT, state).apply();
	}
	
	public static boolean getBraCreditFlag(Context context) {
		SharedPreferences loginPrefs = context.getSharedPreferences(SP_FLAG, Context.MODE_PRIVATE);
		// Returns false when the flag was never saved, so a fresh install reads as not shown.
		return loginPrefs.getBoolean(BRA_SHOW_CREDIT, false);
	}
	
	public static void setHasBraCard(Context context,boolean isHasCard) {
		SharedPreferences loginPrefs = context.getSharedPreferences(SP_FLAG, Context.MODE_PRIVATE);
		loginPrefs.edit().putBoolean(BRA_HAS_CARD, isHasCard).apply();
	}
	
	public static boolean hasBraCard(Context context){
		SharedPreferences loginPrefs = context.getSharedPreferences(SP_FLAG, Context.MODE_PRIVATE);
		// Defaults to false, so "no card" and "never checked" look the same to callers.
		return loginPrefs.getBoolean(BRA_HAS_CARD, false);
	}
	

	
	//账号相关
	private static final String LOGINFILE="braceletLogin";  //保存账号信息的sharedPreference文件
	private static final String HM_CODE = "hm_code";
	private static final String HM_MSG = "hm_message";
	private static final String HM_USERID = "hm_userId";
	private static final String HM_TOKEN = "hm_appToken";
	private static final String HM_USERNAME = "hm_username";
	
	/**
	 * 保存用户账号信息（部分字段）
	 */
	public static void setLoginInfo(Context context, HuaMiLoginBean loginBean){
		// Login data uses its own file, so clearing or reading it never touches the flag or
		// wristband files.
		SharedPreferences userData = context.getSharedPreferences(LOGINFILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = userData.edit();
		edit.putString(HM_CODE,loginBean.getCode());
		edit.putString(HM_MSG,loginBean.getMessage());
		edit.putString(HM_USERID,loginBean.getUserId());
		edit.putString(HM_TOKEN,loginBean.getAppToken());
		edit.putString(HM_USERNAME,loginBean.getUserName());
		// commit() blocks until the write finishes; its boolean result is ignored, so a failed
		// write goes unnoticed here.
		edit.commit();
	}
	
	
	
	/**
	 * 获取用户账号信息
	 */
	public static  HuaMiLoginBean getLoginInfo(Context context){
		SharedPreferences userData = context.getSharedPreferences(LOGINFILE, Context.MODE_PRIVATE);
		
		// A new bean is built on every call; any field never saved comes back as an empty string,
		// so callers cannot tell a stored empty value from a missing one.
		HuaMiLoginBean loginBean = new HuaMiLoginBean();
		
		loginBean.setCode(userData.getString(HM_CODE, ""));
		loginBean.setMessage(userData.getString(HM_MSG, ""));
		loginBean.setUserId(userData.getString(HM_USERID, ""));
		loginBean.setAppToken(userData.getString(HM_TOKEN, ""));
		loginBean.setUserName(userData.getString(HM_USERNAME, ""));
		return loginBean;
	}
	
	
	//手环相关
	private static final String CCBUSERDATAFILE="ccbUserData"; //保存手环数据的sharedPreferences文件
	private static final String MAC_ADDRESS = "MAC";
	private static final String PHONE_ID = "PHONE_ID";
	private static final String SEID = "SEID";
	private static final String CARD_INFO = "CARD_INFO";
	private static final String USERID = "USERID";
	private static final String BINDING_STATE = "BINDING_STATE";
	private static final String DEVICENAME = "DEVICENAME";
	private static final String KEY_CIPER = "CIPER";
	private  static final String TIMESTAMP = "TIMESTAMP";
	private static final String NICKNAME = "NICKNAME";
	
	 /**
	  * 保存手环用户信息
	  */
	public static void setCCBUserData(Context context,CCBUserData ccbUseData){
		// Wristband data is kept apart from the login file, and its keys are plain names without
		// the "hm_" prefix.
		SharedPreferences userData = context.getSharedPreferences(CCBUSERDATAFILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = userData.edit();
		edit.putString(MAC_ADDRESS, ccbUseData.getMAC_ADDRESS());
		edit.putString(PHONE_ID, ccbUseData.getPHONE_ID());
		edit.putString(SEID, ccbUseData.getSEID());
		edit.putString(CARD_INFO, ccbUseData.getCARD_INFO());
		edit.putString(USERID, ccbUseData.getUSERID());
		edit.putString(BINDING_STATE, ccbUseData.getBINDING_STATE());
		edit.putString(DEVICENAME, ccbUseData.getDEVICENAME());
		edit.putString(KEY_CIPER, ccbUseData.getKEY_CIPER());
		edit.putString(TIMESTAMP, ccbUseData.getTIMESTAMP());
		edit.putString(NICKNAME, ccbUseData.getNICKNAME());
		// All ten fields are written in one editor and committed together, so a reader never sees
		// a half-saved record.
		edit.commit();
		// Reads the record straight back after the commit and logs its toString output, which
		// shows what the getter will now return.
		BTCLogManager.logI(getCCBUserData(context).toString());
	}
	
	/**
	 * 获取保存的手环用户信息
	 * @return 用户实体
	 */
	public static CCBUserData getCCBUserData(Context context){
		SharedPreferences userData = context.getSharedPreferences(CCBUSERDATAFILE, Context.MODE_PRIVATE);
		CCBUserData ccBeanUserData = new CCBUserData();
		// Fields are read in a different order from the setter, but each key maps to the same
		// field it was written from.
		ccBeanUserData.setDEVICENAME(userData.getString(DEVICENAME, ""));
		ccBeanUserData.setBINDING_STATE(userData.getString(BINDING_STATE, ""));
		ccBeanUserData.setCARD_INFO(userData.getString(CARD_INFO, ""));
		ccBeanUserData.setMAC_ADDRESS(userData.getString(MAC_ADDRESS, ""));
		ccBeanUserData.setPHONE_ID(userData.getString(PHONE_ID, ""));
		ccBeanUserData.setSEID(userData.getString(SEID, ""));
		ccBeanUserData.setUSERID(userData.getString(USERID, ""));
		ccBeanUserData.setKEY_CIPER(userData.getString(KEY_CIPER, ""));
		ccBeanUserData.setTIMESTAMP(userData.getString(TIMESTAMP, ""));
		// NICKNAME is the only field with a non-empty default, so an unsaved record still reports
		// the nickname "HuaShan".
		ccBeanUserData.setNICKNAME(userData.getString(NICKNAME, "HuaShan"));
		return ccBeanUserData;
	}
	
}
