package com.symetor.mobile.platform.parse.json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON转Map: 对象转为HashMap, 数组转为List, 其余值原样
 */
public class JsonHelper {

	public static HashMap<String, Object> toMap(JSONObject json) throws JSONException {
		HashMap<String, Object> map = new HashMap<String, Object>();
		Iterator<String> keys = json.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			// Nested values are converted recursively; JSONObject.NULL stays as it is and does not
			// become Java null.
			map.put(key, convert(json.get(key)));
		}
		return map;
	}

	private static Object convert(Object value) throws JSONException {
		if (value instanceof JSONObject) {
			return toMap((JSONObject) value);
		}
		if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			// Array order is kept; the map does not keep key order.
			List<Object> list = new ArrayList<Object>(array.length());
			for (int i = 0; i < array.length(); i++) {
				list.add(convert(array.get(i)));
			}
			return list;
		}
		return value;
	}
}
