package com.iflytek.aipsdk.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CtorToken;
import unnamed.TaskResult;

public class JsonParseUtil {
	/**
	 * 获取json串中指定节点的dom内容
	 * 
	 * @param jsonString
	 *            json串
	 * @param path
	 *            指定字段节点,支持“根/子”路径
	 * @throws JSONException
	 */
	public static String getDom(String jsonString, String path)
			throws JSONException {
		// Each segment is either a plain key or "name[i]" with a numeric index i; a plain key
		// missing from the object makes the whole lookup return null.
		String tag[] = path.split("\\/");
		String dom = jsonString;
		for (String str : tag) {
			TaskResult task = prase(str);
			int nodeIndex = task.getCode();
			if (nodeIndex >= 0) {
				// Indexed segment: the array under the name must exist, otherwise org.json throws
				// rather than returning null.
				dom = new JSONObject(dom).getJSONArray(task.getMessage())
						.getJSONObject(nodeIndex).toString();
			} else {
				JSONObject json = new JSONObject(dom);
				if (!json.has(str)) {
					return null;
				}
				dom = json.getString(str);
			}
		}
		return dom;
	}

	/**
	 * 获取json数组中指定节点的dom内容
	 * 
	 * @param jsonArrString
	 *            json串数组
	 * @param path
	 *            指定字段
	 * @throws JSONException
	 */
	public static List<String> getDoms(String jsonArrString, String path)
			throws JSONException {
		List<String> doms = new ArrayList<String>();
		JSONArray arr = new JSONArray(jsonArrString);
		int count = arr.length();
		for (int i = 0; i < count; i++) {
			JSONObject json = arr.getJSONObject(i);
			// Each array element must be an object; one null path result is added as null, not
			// skipped.
			doms.add(getDom(json.toString(), path));
		}
		return doms;
	}

	private static TaskResult prase(String str) {
		// One or more digits are matched, so "a[12]" counts as indexed.
		Pattern pattern = Pattern.compile("(.+)\\[(\\d+)\\]");
		Matcher matcher = pattern.matcher(str);
		TaskResult task = new TaskResult((CtorToken) null);
		if (matcher.find()) {
			task.setMessage(matcher.group(1));
			task.setCode(Integer.parseInt(matcher.group(2)));
		}
		return task;
	}
}
