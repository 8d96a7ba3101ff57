/*
 * Dispatches calls to module entry points by string key. When the class is first loaded, its
 * single instance reads conf/framework.json from the app assets, instantiates each listed
 * ModuleApi class that carries Expose, and caches it under moduleId_id. The static call overloads
 * all reach doCall, which looks up that key and reports failures through the optional
 * ResultListener. Loading runs during class initialization, so it depends on the context
 * CcbContextUtils provides at that moment. The cache is filled only then.
 */
package com.symetor.framework.modular;

import android.content.Context;

import com.symetor.framework.async.ResultListener;
import com.symetor.framework.util.CcbContextUtils;
import com.symetor.framework.util.CcbLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模块调用工具类
 * 
 */
public class ModularHelper {
	@SuppressWarnings("unused")
	private static final String TAG = ModularHelper.class.getSimpleName();
	/**
	 * 单实例
	 */
	private static ModularHelper instance = new ModularHelper();
	/**
	 * 方法缓存
	 */
	private Map<String, ModuleApi> apiCache;
	private ModularHelper() {
		this.apiCache = new ConcurrentHashMap<String, ModuleApi>();
		initApis();
	}
	/**
	 * 调用某个方法
	 * @param context 上下文
	 * @param moduleId 模块ID
	 * @param id 方法ID。
	 */
	public static void call(Context context, String moduleId, String id) {
		call(context, moduleId, id, null);
	}
	/**
	 * 调用某个方法
	 * @param context 上下文
	 * @param moduleId 模块ID
	 * @param id 方法ID。
	 * @param callback 调用结果的回调
	 */
	public static void call(Context context, String moduleId, String id, ResultListener<?> callback) {
		call(context, moduleId, id, null, callback);
	}
	/**
	 * 调用某个方法
	 * @param context 上下文
	 * @param moduleId 模块ID
	 * @param id 方法ID。
	 * @param parameters 调用参数。
	 * @param callback 调用结果的回调
	 */
	public static void call(Context context, String moduleId, String id, Map<String, Object> parameters, ResultListener<?> callback) {
		instance.doCall(context, moduleId, id, parameters, callback);
	}
	/**
	 * 调用某个方法
	 * @param context 上下文
	 * @param moduleId 模块ID
	 * @param id 方法ID。
	 * @param parameters 调用参数。
	 * @param callback 调用结果的回调
	 */
	private void doCall(Context context, String moduleId, String id, Map<String, Object> parameters, ResultListener<?> callback) {
		// The key joins moduleId and id with an underscore, matching initApis; for example,
		// moduleId "pay" and id "open" look up "pay_open".
		ModuleApi api = this.apiCache.get(moduleId + "_" + id);
		if (api != null) {
			try {
				api.onCall(context, parameters, callback);
			} catch (Throwable e) {
				// Any Throwable from the module, Errors included, is logged and wrapped in an
				// Exception for the callback rather than rethrown. With no callback, the failure
				// is only logged.
				CcbLogger.error(TAG, "Failed to call " + api.getClass(), e);
				if (callback != null) {
					callback.onExecuted(null, new Exception("方法调用失败", e));
				}
			}
		} else {
			// For an unregistered key, the callback gets a null result and an unsupported-method
			// exception. Without a callback, the call does nothing.
			if (callback != null) {
				callback.onExecuted(null, new Exception("该方法暂时不支持"));
			}
		}
	}
	/**
	 * 初始化所有的调用方法
	 */
	private void initApis() {
		// 加载配置信息
		InputStream is = null;
		try {
			is = CcbContextUtils.getCcbContext().getApplicationContext().getAssets().open("conf/framework.json");
			CcbLogger.debug(TAG, "is[" + is + "]");
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			// Reads the whole asset into memory in 1024-byte chunks until read returns -1, then
			// decodes it as UTF-8.
			int len = is.read(buffer);
			while (len != -1) {
				CcbLogger.debug(TAG, "read[" + len + "]");
				bos.write(buffer, 0, len);
				len = is.read(buffer);
			}
			String json = bos.toString("UTF-8");
			CcbLogger.error(TAG, "Config:" + json.replace('\r', ' '));
			JSONObject object = new JSONObject(json);
			// A missing "apis" array or a malformed element throws JSONException, which ends
			// loading there. Classes already cached stay registered.
			JSONArray array = object.getJSONArray("apis");
			int count = array.length();
			for (int i = 0; i < count; i++) {
				JSONObject api = array.getJSONObject(i);
				String name = api.getString("api");
				CcbLogger.debug(TAG, "Api[" + name + "]");
				try {
					Class<?> clazz = ModuleApi.class;
					Class<?> apiClass = Class.forName(name);
					if (clazz.isAssignableFrom(apiClass)) {
						ModuleApi.Expose expose = apiClass.getAnnotation(ModuleApi.Expose.class);
						if (expose == null) {
							CcbLogger.warn(TAG, name + " has no Expose annotation");
						} else {
							ModuleApi ModuleApi = (ModuleApi) apiClass.newInstance();
							// Class.newInstance needs an accessible no-argument constructor. A
							// later entry with the same moduleId and id replaces the earlier one.
							this.apiCache.put(expose.moduleId() + "_" + expose.id(), ModuleApi);
						}
					} else {
						CcbLogger.warn(TAG, name + " not implements ModuleApi");
					}
				} catch (ClassNotFoundException e) {
					// Reflection failures for one entry are logged and skip only that entry.
					CcbLogger.warn(TAG, "No class for " + name, e);
				} catch (InstantiationException e) {
					CcbLogger.warn(TAG, "Can't instantiate " + name, e);
				} catch (IllegalAccessException e) {
					CcbLogger.warn(TAG, "Failed to instantiate " + name, e);
				}
			}
		} catch (IOException e) {
			CcbLogger.warn(TAG, "Failed to read framework.json", e);
		} catch (JSONException e) {
			CcbLogger.warn(TAG, "Failed to convert framework.json", e);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
