/*
 * Keeps the current multi-channel rule document as JSON text in a private MbsSharedPreferences
 * file and uses it to rewrite request URLs. Each entry in the document's addrList has
 * comma-separated path prefixes (RULE), a domain (ADDRESS_PREFIX), an optional channel segment
 * (MULTI_CHANNEL) and a CLIENT_TYPE. getTransformedUrl takes the path from a URL, picks an entry,
 * builds domain[/channel]+path and then applies the UAT host substitution. Switches, timestamps
 * and frequency come from CommonParam. getInstance must run before the storage methods, because it
 * sets the static context they use.
 */
package com.symetor.framework.transaction.mbsChannel;

import android.content.Context;
import android.text.TextUtils;

import com.symetor.common.crypt.MbsEditor;
import com.symetor.common.crypt.MbsSharedPreferences;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.common.param.CommonParam;
import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.config.CcbGlobal;
import com.symetor.framework.util.CcbContextUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机银行多通道-- 文件访问
 */
public class FileAccessUtil {

	private static final String FILE_NAME_CURR = "mbsCurrRulesNew";
	
	private static final String CURR_RULES = "currRulesNew";
	
	private static final String ADDRESS_PREFIX = "ADDRESS_PREFIX";
	
	private static final String MULTI_CHANNEL = "MULTI_CHANNEL";
	
	private static final String RULE = "RULE";
	
	private static final String ADDRLIST = "addrList";
	
	private static final String CLIENT_TYPE = "CLIENT_TYPE";
	
    public static final String CHANNELADDRESS = "CHANNELADDRESS";
    
    public static String PC0001 = "PC0001";
	
	private static Context mContext;
	
	private static FileAccessUtil instance;
	
	private FileAccessUtil() {
	}

	public static synchronized FileAccessUtil getInstance() {
		if (instance == null) {
			instance = new FileAccessUtil();
		}
		// Refreshed on every call and set to the application context, which lives as long as the
		// process.
		mContext = CcbContextUtils.getCcbContext().getApplicationContext();
		return instance;
	}
	
	/**
	 * 当前生效规则文档是否为空
	 */
	public synchronized boolean isCurrRulesEmpty() {
        boolean isEmpty;
		String rules = getCurrRules();
		// Whitespace-only text counts as empty.
		if (rules == null || "".equals(rules.trim())) {
			MbsLogManager.logD("==========@ CurrRules is Empty");
			isEmpty = true;
		}else{
            isEmpty = false;
        }
		return isEmpty;
	}
	
	
	/**
	 * 存储当前生效的规则文档
	 * @param currRules
	 */
	public synchronized void saveToCurrRules(String currRules) {
		// Null or blank input is ignored, so the previously stored rules stay in place.
		if (currRules == null || "".equals(currRules.trim())) {
            // do nothing
		}else{
    		// 第一步存储生效规则
    		MbsSharedPreferences sp = new MbsSharedPreferences(mContext, FILE_NAME_CURR, Context.MODE_PRIVATE);
    		MbsEditor mbsEditor = sp.edit();
    		// 清理原先的数据
    		mbsEditor.clear();
    		mbsEditor.putString(CURR_RULES, currRules);
    		mbsEditor.commit();
		}
	}

	/**
	 * 清理当前的规则文档
	 */
	public synchronized void clearCurrRules() {
		MbsSharedPreferences spCurr = new MbsSharedPreferences(mContext, FILE_NAME_CURR, Context.MODE_PRIVATE);
		MbsEditor spCurrEditor = spCurr.edit();
		spCurrEditor.clear();
		spCurrEditor.commit();
	}
	
	private synchronized String getCurrRules() {
		MbsSharedPreferences sp = new MbsSharedPreferences(mContext, FILE_NAME_CURR, Context.MODE_PRIVATE);
		// Returns "" when nothing is stored.
		String currRules = sp.getString(CURR_RULES, "");
		return currRules;
	}
	
	
	/**
	 * 获取当前规则
	 * @return
	 */
	public JsonObject getCurrRulesJsonObject() {
		String currRules = getCurrRules();
		if (!TextUtils.isEmpty(currRules)) {
			JsonObject object = null;
			JsonParser parser = new JsonParser();
			JsonElement elemnt = parser.parse(currRules);
			// A document that parses to something other than an object, such as an array, yields
			// null. Malformed JSON makes the parser throw to the caller.
			if (elemnt != null && elemnt.isJsonObject()) {
				object = elemnt.getAsJsonObject();
			}
			return object;
		} else {
			return null;
		}
	}
	
	public String getTransformedUrl(String urlBefore) throws JSONException {
		String transformedUrl = null;
		String servlet = "";
		if(urlBefore.contains("//")){
			int b = urlBefore.indexOf("/",urlBefore.indexOf("//")+2);
			servlet = urlBefore.substring(b);
			MbsLogManager.logD("原URL的servlet是 " + servlet);
		}else if(urlBefore.contains("/")){
			int a = urlBefore.indexOf("/");
			servlet = urlBefore.substring(a);
			MbsLogManager.logD("原URL的servlet是 " + servlet);
		}
		JsonObject jsonObject = getCurrRulesJsonObject();
		// Without stored rules the URL is not transformed, and null is returned.
		if (jsonObject == null) {
			return null;
		}
		
		JsonArray jsonArray = jsonObject.getAsJsonArray(ADDRLIST);
		for(int c = 0,length = jsonArray.size();c < length;c++) {
			JsonObject object = (JsonObject) jsonArray.get(c);
			// A prefix match uses startsWith, e.g. RULE "/a,/b" matches "/b/x". An entry whose
			// domain is blank is skipped, and the search goes on to later prefixes and entries.
			String rule = object.get(RULE).getAsString();
			String[] rules = rule.split(",");

            for (String r : rules) {
				if (servlet != null && servlet.startsWith(r)) {
					String domain = object.get(ADDRESS_PREFIX).getAsString();
					String channel = object.get(MULTI_CHANNEL).getAsString();
					if (domain != null && !"".equals(domain.trim())) {
						if (channel != null && !"".equals(channel.trim())) {
							transformedUrl = domain + "/" + channel + servlet;
						}else {
							transformedUrl = domain + servlet;
						}

						transformedUrl = transformUrl(transformedUrl);
						MbsLogManager.logD("FileAccessUtil: 匹配后的url " + transformedUrl);
						return transformedUrl;
					}
				}
			}

			// Entries with CLIENT_TYPE "00" set a fallback that each later such entry overwrites.
			// A prefix match in any later entry still returns at once and takes precedence.
			if("00".equals(object.get(CLIENT_TYPE).getAsString())){
				String domain = object.get(ADDRESS_PREFIX).getAsString();
				String channel = object.get(MULTI_CHANNEL).getAsString();
				if (domain != null && !"".equals(domain.trim())) {
					if(channel != null && !"".equals(channel.trim())){
						transformedUrl = domain + "/" + channel + servlet;
					}else {
						transformedUrl = domain + servlet;
					}

				}
			}

		}
		
		// Reached only when no prefix matched, so the value is the last fallback or null.
		transformedUrl = transformUrl(transformedUrl);
		MbsLogManager.logD("FileAccessUtil: 匹配后的url " + transformedUrl);

		return transformedUrl;
	}

	/**
	 * A null parameter gives false. Any JSON error, including a missing isEnableMbsChannel, gives
	 * true. For example, {"result":{"isEnableMbsChannel":false}} gives false.
	 */
	public static boolean getIsMbsChannelEnable() {
		String jsonString = CommonParam.getParamValue("mbsChannel");
		MbsLogManager.logD("==== FileAccessUtil.getIsMbsChannelEnable jsonString=" + jsonString);
		boolean flag = false;
		if (jsonString != null) {
			try {
				JSONObject jo = new JSONObject(jsonString).getJSONObject("result");
				if (jo != null) {
					flag = jo.getBoolean("isEnableMbsChannel");
				}
			} catch (JSONException ex) {
				flag = true;
				MbsLogManager.logE("==== 多通道的通用技术参数读取处理有异常,有可能是配错,使用默认值:" + flag);
				ex.printStackTrace();
			}
		}
		MbsLogManager.logD("==== 是否启用手机银行多通道 : " + flag);
		return flag;
	}

	private String transformUrl(String transformedUrl) {
		boolean isModifyUrlForUAT = CcbGlobal.isCcbVersionTypeEqualsUAT();
		if (isModifyUrlForUAT) {
			try {
				URL t = new URL(transformedUrl);
				if (t.getPort() != -1) {
					transformedUrl = transformedUrl.replace(t.getProtocol() + "://" + t.getHost() + ":" + t.getPort(), CcbAddress.getHOST_MBS());
				} else {
					transformedUrl = transformedUrl.replace(t.getProtocol() + "://" + t.getHost(), CcbAddress.getHOST_MBS());
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}
		return transformedUrl;
	}

	/**
	 * Reads the "timestamp" field of the stored rules, or returns null when there are no rules or
	 * no such field.
	 */
	public String getTimeStampFromCache() throws  JSONException{
		JsonObject jo = getCurrRulesJsonObject();
		if(jo == null){
			return null;
		}
		JsonElement element = jo.get("timestamp");
		if(element != null){
			return element.getAsString();
		}
		return null;
	}

	/**
	 * Reads result.updateTimeStamp from the mbsMultipleChannels parameter. Any parse or type error
	 * is logged and gives null.
	 */
	public String getTimeStampFromCommonParam(){
		String timestamp = null;
		String s = CommonParam.getParamValue("mbsMultipleChannels");
		if (!TextUtils.isEmpty(s)) {
			try {
				JsonParser parser = new JsonParser();
				JsonElement mbsMultipleChannels = parser.parse(s);
				if(mbsMultipleChannels != null && mbsMultipleChannels.isJsonObject()){
					JsonElement result = mbsMultipleChannels.getAsJsonObject().get("result");
					if(result != null && result.isJsonObject()){
						JsonElement e = result.getAsJsonObject().get("updateTimeStamp");
						if(e != null){
							timestamp = e.getAsString();
						}
					}
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		}
		return timestamp;
	}

	/**
	 * Reads result.frequency from the same parameter, but unlike the timestamp reader it does not
	 * catch parse errors, so they propagate.
	 */
	public String getFrequencyFromCommonParam(){
		String frequency = null;
		String s = CommonParam.getParamValue("mbsMultipleChannels");
		if (!TextUtils.isEmpty(s)) {
			JsonParser parser = new JsonParser();
			JsonElement mbsMultipleChannels = parser.parse(s);
			if(mbsMultipleChannels != null && mbsMultipleChannels.isJsonObject()){
				JsonElement result = mbsMultipleChannels.getAsJsonObject().get("result");
				if(result != null && result.isJsonObject()){
					JsonElement e = result.getAsJsonObject().get("frequency");
					if(e != null){
						frequency = e.getAsString();
					}
				}
			}
		}
		return frequency;
	}
}
