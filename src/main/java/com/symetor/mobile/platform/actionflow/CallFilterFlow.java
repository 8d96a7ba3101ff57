/*
 * Removes every key named in the FILTER_TAGS system parameter from a parameter map, changing and
 * returning that same map.
 */
package com.symetor.mobile.platform.actionflow;

import android.text.TextUtils;

import com.symetor.mobile.platform.PlatformManager;
import com.symetor.mobile.platform.utils.MbsLogManager;

import java.util.HashMap;
import java.util.StringTokenizer;

/**
 * 此处存放筛选掉的域
 * 
 */
public class CallFilterFlow {
	public static HashMap<String, String> excute(HashMap<String, String> params) {

		// Null or empty input, or no configured tags, comes back untouched.
		if(null==params||params.size()<1){
			return params;
		}
		String filterTags = PlatformManager.getSysPara().get("FILTER_TAGS");
		if(TextUtils.isEmpty(filterTags)){
			return  params;
		}
		// Tags are split on "|", so "PWD|PIN" drops both keys; keys not in the map are ignored.
		StringTokenizer token = new StringTokenizer(filterTags, "|");
		while(token.hasMoreElements()){
			String key = (String) token.nextElement();
			params.remove(key);
		}
		MbsLogManager.logD("after allFilterFlow:"+params.toString());
		return params;
	}
}
