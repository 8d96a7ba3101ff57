/*
 * Stores channel addresses and an online-sign card ID in private MbsSharedPreferences files, and
 * reads channel settings from the JSON string held under the "ebsChannelParam" common parameter.
 * Each settings getter parses that JSON again on every call and reads a field from its "result"
 * object. When the parameter is missing or the JSON cannot be parsed, the getter falls back to a
 * fixed default. Customer addresses are keyed by the DES-encrypted customer number, so the save
 * and get methods must build the same key. Two static fields hold process-wide start-up values
 * that are kept only in memory.
 */
package com.symetor.common.net.httpconnection;

import android.content.Context;
import android.text.TextUtils;

import com.symetor.mobile.platform.utils.DESSecretTool;
import com.symetor.common.crypt.MbsEditor;
import com.symetor.common.crypt.MbsSharedPreferences;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.common.param.CommonParam;
import com.symetor.framework.config.CcbAddress;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpUtil {

	/**
	 * Each filename/key pair names its own preferences file, so clearing one file leaves the other
	 * two untouched.
	 */
	private static final String MERCHANTS_FILENAME = "ebsMerchantsChannelAddrNew";
	private static final String MERCHANTS_KEY = "merchantsAddr";
	private static final String CUSTOMER_FILENAME = "ebsChannelAddrNew";
	private static final String CUSTOMER_KEY = "ebsChannelAddr";
	private static final String ONLINE_SIGN_FILENAME = "onlineSignFile";
	private static final String ONLINE_SIGN_KEY = "onlineSignKey";
	//记录mainApp启动时前置机传入的参数
	private static String merchantChannelServlet = "";
	//区分是否从ShanRongApp进入
	private static boolean isStartFromShanRongApp = false;

	/**
	 * There is one merchants address under a fixed key, so each save replaces the previous one;
	 * getMerchantsAddr returns "" until something is saved.
	 */
	public static void saveMerchantsAddr(Context context, String address) {
		MbsSharedPreferences mbsSharee = new MbsSharedPreferences(context,MERCHANTS_FILENAME, Context.MODE_PRIVATE);
		MbsEditor editor = mbsSharee.edit();
		editor.putString(MERCHANTS_KEY, address);
		editor.commit();
	}

	public static void saveOnlineSignCardID(Context context, String cardID){
        MbsSharedPreferences whoChannel = new MbsSharedPreferences(context , ONLINE_SIGN_FILENAME, Context.MODE_PRIVATE);
        MbsEditor editor = whoChannel.edit();
        editor.putString(ONLINE_SIGN_KEY, cardID);
        editor.commit();
    }
	
	/**
	 * Each customer gets its own entry in the shared customer file, keyed by the encrypted number
	 * followed by CUSTOMER_KEY.
	 */
	public static void saveCustomerAddr(Context context, String address,String cust_no) {
		MbsSharedPreferences mbsSharee = new MbsSharedPreferences(context,CUSTOMER_FILENAME, Context.MODE_PRIVATE);
		MbsEditor editor = mbsSharee.edit();
		// Starting from the plain number means that if encrypt throws, the plain number is used as
		// the key; getCustomerAddr finds that entry only if its own encrypt also fails.
		String cust_no_encrypt = cust_no;
		try {
			cust_no_encrypt = DESSecretTool.encrypt(cust_no) ;
		} catch (Exception e) {
			MbsLogManager.logD("====== saveCustomerAddr 异常 : " + e.toString());
		}
		editor.putString(cust_no_encrypt+CUSTOMER_KEY, address);
		editor.commit();
	}
	
	public static String getMerchantsAddr(Context context) {
		MbsSharedPreferences mbsSharee = new MbsSharedPreferences(context,MERCHANTS_FILENAME, Context.MODE_PRIVATE);
		String address = mbsSharee.getString(MERCHANTS_KEY, "");
		return address;
	}

	/**
	 * Returns "" when no card ID was saved or after clearOnlineSignCardID.
	 */
	public static String getOnlineSignCardID(Context context){
        MbsSharedPreferences whoChannel = new MbsSharedPreferences(context , ONLINE_SIGN_FILENAME, Context.MODE_PRIVATE);
        String cardID = "";
        cardID = whoChannel.getString(ONLINE_SIGN_KEY, "");
        return cardID;
    }

    /**
     * Clears the whole onlineSignFile; this class writes only ONLINE_SIGN_KEY there.
     */
    public static void clearOnlineSignCardID(Context context){
        MbsSharedPreferences whoChannel = new MbsSharedPreferences(context , ONLINE_SIGN_FILENAME, Context.MODE_PRIVATE);
        MbsEditor editor = whoChannel.edit();
        editor.clear().commit();
    }
	
	/**
	 * Rebuilds the key exactly as saveCustomerAddr does; returns "" when that customer has no
	 * entry.
	 */
	public static String getCustomerAddr(Context context,String cust_no) {
		MbsSharedPreferences mbsSharee = new MbsSharedPreferences(context,CUSTOMER_FILENAME, Context.MODE_PRIVATE);
		String cust_no_encrypt = cust_no;
		try {
			cust_no_encrypt = DESSecretTool.encrypt(cust_no) ;
		} catch (Exception e) {
			MbsLogManager.logD("====== getCustomerAddr 异常 : " + e.toString());
		}
		String address = mbsSharee.getString(cust_no_encrypt+CUSTOMER_KEY, "");
		return address;
	}
	
	/**
	 * All customers share CUSTOMER_FILENAME, so this removes every customer's address at once.
	 */
	public static void clearCustomerAddr(Context context) {
		MbsSharedPreferences mbsSharee = new MbsSharedPreferences(context,CUSTOMER_FILENAME, Context.MODE_PRIVATE);
		MbsEditor editor = mbsSharee.edit();
		editor.clear();
		editor.commit();
	}

	/**
	 * Returns null when the parameter is absent, the JSON is malformed or "result" is missing. It
	 * returns "" when "result" exists but lacks the ebsChannelAddr field, because optString yields
	 * "" for a missing key.
	 */
	public  static String getCustomerUrl(){
		String retUrl = null;
		String param = CommonParam.getParamValue("ebsChannelParam");

		if(param != null){//存在通道参数
			try {

				JSONObject jsonObject = new JSONObject(param);
				retUrl = jsonObject.getJSONObject("result").optString(CUSTOMER_KEY);

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return retUrl;
	}

	/*********************************************************
	 * 获取游客前置机地址
	 **********************************************************/
	public  static String getTouristEbsAddress(){
		// Uses the same null and "" rules as getCustomerUrl, applied to the TouristEbsAddress
		// field.
		String retUrl = null;
		String param = CommonParam.getParamValue("ebsChannelParam");

		if(param != null){//存在通道参数
			try {

				JSONObject jsonObject = new JSONObject(param);
				retUrl = jsonObject.getJSONObject("result").optString("TouristEbsAddress");

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		MbsLogManager.logI("====游客的网银地址：" + retUrl);
		return retUrl;
	}
	/*********************************************************
	 * 获取游客是否要发SJ1100
	 **********************************************************/
	public  static boolean getTouristCallSJ1100Flag(){
		boolean retFlag = false;
		String param = CommonParam.getParamValue("ebsChannelParam");

		if(param != null){//存在通道参数
			try {

				JSONObject jsonObject = new JSONObject(param);
				// getBoolean throws when the field is missing or not a boolean; the catch then
				// leaves the result false.
				retFlag = jsonObject.getJSONObject("result").getBoolean("TouristCallSJ1100Flag");

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		MbsLogManager.logI("====游客的是否需要发通道交易：" + retFlag);
		return retFlag;
	}

	// 判断上次保存的日期是否为今天，不是则记录今天的日期
	public static boolean isInSameDate(Context context) {
		boolean flag = true;
		MbsSharedPreferences mbsSharee = new MbsSharedPreferences(context,"ebsSavedAddrDateNew", Context.MODE_PRIVATE);
		String last_date = mbsSharee.getString("date", "");

		Date nowTime = new java.sql.Date(System.currentTimeMillis());
		// The date is formatted in the device's default time zone, so "today" follows the local
		// calendar date.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String currentDate = sdf.format(nowTime);

		if (TextUtils.isEmpty(last_date)) {
			flag = false;
		}
		else {
			if (!last_date.equals(currentDate)) {
				flag = false;
			}
		}

		if (!flag) {
			MbsSharedPreferences msp = new MbsSharedPreferences(context,"ebsSavedAddrDateNew", Context.MODE_PRIVATE);
			MbsEditor e = msp.edit();
			e.putString("date", currentDate);
			e.commit();
		}
		return flag;
	}

	// 获取交易码的键名
	public static String getTxCodeName(Map map) {
		String txCodeName = null;
		if (map instanceof HashMap) {
			Set set = map.keySet();
			Iterator iterator = set.iterator();
			while (iterator.hasNext()) {
				String tmp = (String) iterator.next();
				boolean t = "TXCODE".equalsIgnoreCase((tmp.toUpperCase()));
				if (t) {
					txCodeName = tmp;
				}
			}
		}
		return txCodeName;
	}

    public static boolean getEbsChannelFlag(){
        // A missing or unparsable parameter gives true. A parameter without
        // EbsMultiChannelOnOffFlag gives false, because optBoolean defaults to false.
        boolean retFlag = true;
        String param = CommonParam.getParamValue("ebsChannelParam");

        if(param != null){//存在通道参数
            try {

                JSONObject jsonObject = new JSONObject(param);
                retFlag = jsonObject.getJSONObject("result").optBoolean("EbsMultiChannelOnOffFlag");

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return retFlag;
    }

    /**
     * 获取龙支付渠道基础地址
     * @param isP1 是否获取P1地址
     * @return
     */
    public static String getLoongPayAddrTemplate(boolean isP1){
        String retAddressTemplate = null;
        String param = CommonParam.getParamValue("ebsChannelParam");

        if(param != null){//存在通道参数
            try {

                JSONObject jsonObject = new JSONObject(param);
                if (!isP1) {
                    retAddressTemplate = jsonObject.getJSONObject("result").optString("loongPayAddrTemplate");
                }
                else {
                    retAddressTemplate = jsonObject.getJSONObject("result").optString("loongPayAddrP1");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return retAddressTemplate;
    }


    /**
     * 获取龙支付渠道
     * @return
     */
    public static String getLoogPayAddr(){

        String param = CommonParam.getParamValue("ebsChannelParam");
        // This host-based address is kept when the parameter is absent, cannot be parsed, or
        // configures an empty loongPayAddr.
        String retAddr = CcbAddress.getHOST_EBS() + "/CCBIS/B2CMainPlat_13_MB";  //默认的ebs网址

        if(param != null){//存在通道参数
            try {

                JSONObject jsonObject = new JSONObject(param);
                String configuredAddr = jsonObject.getJSONObject("result").optString("loongPayAddr");
                if (!TextUtils.isEmpty(configuredAddr)) {
                    retAddr = configuredAddr;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return retAddr;
    }

    /**
     * True only for a non-empty txCode that equals an element of loongPayDynamicTxCodeList.
     * Elements are compared with equals, so a numeric element such as 1100 never matches the
     * string "1100". A missing or empty list returns false early, and the first match returns true
     * at once.
     */
    public static boolean isLoongPayDynamicTxCode(String txCode) {

        boolean retFlag = false;

        if (!TextUtils.isEmpty(txCode)) {

            String param = CommonParam.getParamValue("ebsChannelParam");

            if(!TextUtils.isEmpty(param)){//存在通道参数
                try {

                    JSONObject jsonObject = new JSONObject(param);
                    JSONArray jsonArray = jsonObject.getJSONObject("result").optJSONArray("loongPayDynamicTxCodeList");

                    if (jsonArray == null || jsonArray.length() < 1) {
                        return retFlag;
                    }

                    for (int i = 0; i < jsonArray.length(); i++) {
                        if (jsonArray.get(i).equals(txCode)) {
                            MbsLogManager.logD("===== 龙支付dynamic交易码 : " + txCode);
                            retFlag = true;
                            return retFlag;
                        }
                    }

                } catch (JSONException e) {
                    MbsLogManager.logE(e.toString());
                }
            }
        }

        return retFlag;
    }

    /**
     * 根据通道编号获取对应的地址，模板中的"@"替换为两位通道编号
     *
     * @param channelNo 通道编号
     * @return
     */
    public static String channelNo2Url(int channelNo) {
        String url = null;

        if (channelNo == 1) {
            url = getLoongPayAddrTemplate(true);
        }
        else {
            String number;
            if (channelNo < 10) {
                number = "0" + channelNo;
            }
            else {
                number = channelNo + "";
            }
            String urlTemplate = getLoongPayAddrTemplate(false);
            if (urlTemplate != null) {
                url = urlTemplate.replace("@", number);
            }
        }

        return url;
    }

    /**
     * 获取闪容渠道
     * @return
     */
    public static String getShanrongUrl(){

        // Defaults to "", and optString also gives "" when ShanRongChannel is missing, so this
        // never returns null.
        String param = CommonParam.getParamValue("ebsChannelParam");
        String retAddr = "";

        if(param != null){//存在通道参数
            try {

                JSONObject jsonObject = new JSONObject(param);
                retAddr = jsonObject.getJSONObject("result").optString("ShanRongChannel");

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return retAddr;
    }

    //保存MainApp启动时输入的前置机参数
    public static void setMerchantChannelServlet(String servletFromMerchant){

        merchantChannelServlet = servletFromMerchant;

    }

    //获取由MainApp启动时输入的前置机参数
    public static String getMerchantChannelServlet(){
        return merchantChannelServlet;
    }

    //获取匿名版前置机Servlet
    public static String getAnonymousChannelServlet(){
        // Builds the same address that getLoogPayAddr uses as its default.
        return CcbAddress.getHOST_EBS() + "/CCBIS/B2CMainPlat_13_MB";
    }

    /**
     * Held only in memory; it reads false until set in the current process.
     */
    public static void setIsStartFromShanRongApp(boolean trueOrFalse){

        isStartFromShanRongApp = trueOrFalse;

    }

    public static boolean getIsStartFromShanRongApp(){

        return isStartFromShanRongApp;

    }

}
