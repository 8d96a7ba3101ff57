/*
 * Base for the subsystem request classes: it holds a per-instance HttpClient, builds GET query
 * strings and POST form pairs from parameter maps, and defines the request and cache hooks that
 * subclasses override. Subclasses call getHttpClient and setHttpClient before each network
 * request, then getParamsUrl or getBasicNameValuePairs depending on the method. Response headers
 * are kept in a static field shared by every subsystem, and setResponseHeaders copies four known
 * header values into Constants. The default request methods return null, so only overriding
 * subclasses actually send anything.
 */
package com.symetor.mobile.platform.system;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.symetor.mobile.platform.Constants;
import com.symetor.mobile.platform.bean.AppInfo;
import com.symetor.mobile.platform.http.HttpClient;
import com.symetor.mobile.platform.http.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.http.Header;
import org.apache.http.message.BasicNameValuePair;

public abstract class BaseSystem<T> {
	
	/**
	 * One client per instance, created lazily by getHttpClient and reused for every later request
	 * of that instance.
	 */
	public HttpClient httpClient;
	/**********************************请求方式******************************************************/
	
	protected final static String METHOD_GET = "GET";
	/**
	 * Subclasses compare the submit type with these names case-insensitively.
	 */
	protected final static String METHOD_POST = "POST";
	protected static final String TAG = "CCB_HttpClient";
	
	/************************************基础地址和请求参数************************************************/
	protected String mBaseUrl = "";
	/**  请求参数 */
	protected static HashMap<String, String> mParamsMap;
	/** 请求回来的响应头 */
	public static Header[] responseHeaders;
	/** 持有子系统上下文 */
	protected Context mContext;
	/** 主机app信息 */
	public static AppInfo mAppInfo;
	
	
	
	/**
	 * 设置请求基础地址
	 */
	public void setBaseUrl(String url){
		mBaseUrl = url;
	}
	
	/**
	 * 保存子系统上下文
	 * @param context  上下文
	 */
	public BaseSystem(Context context){
		mContext = context;
	}
	
	public HttpClient getHttpClient(String chartSet){
		// Creates the client only once; later calls reconfigure the same object.
		if(httpClient==null){
			httpClient = new HttpClient();
		}
		// A null or empty charset falls back to UTF-8, and the value replaces any earlier one on
		// the shared client.
		if(!TextUtils.isEmpty(chartSet)){
			httpClient.setChartSet(chartSet);
		}else{
			httpClient.setChartSet("UTF-8");
		}
		httpClient.setHTTP_CONTENT_CHARSET();
		return httpClient;
	}
	
	public void setHttpClient(HttpClient httpclient)
	{
		// Subclasses pass back the client from getHttpClient, so this normally reassigns the same
		// object.
		this.httpClient = httpclient;
	}
	
	/**
	 * 拼装URL和请求参数
	 * @param url
	 * @param map
	 */
	public String getParamsUrl(String url,HashMap<String, String> map){
		//拼接URL和参数
		StringBuilder sb = new StringBuilder();
		sb.append(url);
        int i = 0;
        boolean url_endTag = false;
        // The trailing "?" is checked after trimming, so "x? " also counts.
        if(url != null && url.trim().endsWith("?")){
            url_endTag = true;
        }
		// Order follows HashMap iteration, so parameter order is not stable; keys and values are
		// URL-encoded as UTF-8.
		if(map!=null&& map.size()> 0){
			Iterator<String> it = map.keySet().iterator();
			while(it.hasNext())
			{
				String key = it.next();
				String value = map.get(key);
                // url以?结尾时，第一个参数前不加&
				if (i==0&&url_endTag) 
				{
					// First pair after a trailing "?" gets no separator, e.g. "x?" with {a=1, b=2}
					// gives "x?a=1&b=2" (pair order depends on HashMap).
					sb.append(encodeParam(key)).append("=").append(encodeParam(value));
				}else
				{
					// Every other pair gets a leading "&", e.g. "x?t=1" with {a=1} gives
					// "x?t=1&a=1".
					sb.append("&").append(encodeParam(key)).append("=").append(encodeParam(value));
				}
				i++;
			}
		}
		return sb.toString();
	}
	
	private static String encodeParam(String s){
		try {
			// String.valueOf turns a null key or value into the text "null" before encoding;
			// URLEncoder uses form encoding, so a space becomes "+".
			return URLEncoder.encode(String.valueOf(s), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Falls back to the raw text if UTF-8 encoding is unavailable.
			return String.valueOf(s);
		}
	}
	
	/**
	 * 转换参数格式
	 * @param map
	 * @return
	 */
	public static ArrayList<BasicNameValuePair> getBasicNameValuePairs(HashMap<String, String> map){
		// Stays null for a null or empty map, so POST callers may pass null pairs on.
		ArrayList<BasicNameValuePair> param = null;
		if(map!=null&&!map.isEmpty()){
			param = new ArrayList<BasicNameValuePair>(map.size());
			 Iterator<String> it = map.keySet().iterator();
			 while(it.hasNext())
			 {
				String key = it.next();
				// Values are not URL-encoded here and follow HashMap iteration order.
				BasicNameValuePair pair = new BasicNameValuePair(key, map.get(key));
				param.add(pair);
			 }
		}
		return param;
	}
	
	public static Header[] getResponseHeaders()
	{
		// Static, so it holds the headers from the last setResponseHeaders call by any subsystem.
		return responseHeaders;
	}

	public static void setResponseHeaders(Header[] responseHeaders)
	{
		// Stores the array even when null; only a non-null array is scanned for the required
		// values.
		BaseSystem.responseHeaders = responseHeaders;
		//服务器返回必传参数
		if(responseHeaders!=null){
			setMBSMustPara(responseHeaders);
		}
	}
	
	/**
	 * 设置服务器返回必传参数
	 */
	public static void setMBSMustPara(Header[] responseHeaders)
	{
		// Header names match case-insensitively; empty values are skipped so earlier values stay
		// in Constants, and a later header with the same name overwrites an earlier one.
		for(Header header:responseHeaders){
			if("HEAD_SKEY".equalsIgnoreCase(header.getName())){
				if(!TextUtils.isEmpty(header.getValue())){
					Constants.MBS_SKEY = header.getValue();
				}
			}
			else if("HEAD_MBSKEY".equalsIgnoreCase(header.getName())){
				if(!TextUtils.isEmpty(header.getValue())){
					Constants.MBS_MBSKEY = header.getValue();
				}
			}
			else if("HEAD_USERID".equalsIgnoreCase(header.getName())){
				if(!TextUtils.isEmpty(header.getValue())){
					Constants.MBS_USERID = header.getValue();
				}
			}
			else if("HEAD_BRANCHID".equalsIgnoreCase(header.getName())){
				if(!TextUtils.isEmpty(header.getValue())){
					Constants.MBS_BRANCHID = header.getValue();
				}
			}
		}
	}

	/**
	 * 请求方法
	 */
	public String request_String(String url, HashMap<String, String> map,String chartSet,boolean isCallISO_GBK){
		// Base version sends nothing and returns null; subsystems override it.
		return null;
	}

	public Bitmap request_Bitmap(String url, HashMap<String, String> map){
		// Returns null unless a subclass overrides it.
		return null;
	};
	
	public Response request_VersionManage(String url, HashMap<String, String> map){
		// Returns null unless a subclass overrides it.
		return null;
	};
	/**
	 *获取缓存 
	 */
	protected abstract T fectchFromCache();
	
	/**
	 * 判断是否存在缓存
	 * @return 是否有缓存
	 */
	protected abstract boolean isCache();
}
