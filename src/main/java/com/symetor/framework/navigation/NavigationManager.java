/*
 * Starts navigation entry points looked up by moduleId and id. It reads the same
 * conf/framework.json asset but uses its "entries" array. The instance is created lazily on the
 * first getInstance call, which reads the config once, instantiates each listed Entry class
 * carrying Entry.Expose, and caches it under moduleId_id. go then looks up that key and calls
 * start with the given parameters.
 */
package com.symetor.framework.navigation;

import android.content.Context;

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
 * 全局导航管理器
 * 
 * @deprecated
 */
@Deprecated
public class NavigationManager {
	private static final String TAG = NavigationManager.class.getSimpleName();
	private static NavigationManager instance = null;
	
	private Map<String, Entry> entryCache;
	private NavigationManager() {
		this.entryCache = new ConcurrentHashMap<String, Entry>();
		this.initEntries();
	}
	/**
	 * 获取导航管理器实例
	 * @return 导航管理器实例
	 */
	public static synchronized NavigationManager getInstance() {
		// Because the method is synchronized, check-and-create is atomic, so concurrent first
		// callers share one instance and the config is read once.
		if (instance == null) {
			instance = new NavigationManager();
		}
		return instance;
	}
	/**
	 * 导航到某个地方去
	 * @param context Android上下文
	 * @param moduleId 模块ID
	 * @param id 入口ID
	 */
	@Deprecated
	public void go(Context context, String moduleId, String id) {
		go(context, moduleId, id, null);
	}
	/**
	 * 导航到某个地方去
	 * @param context Android上下文
	 * @param moduleId 模块ID
	 * @param id 入口ID
	 * @param parameters 导航参数
	 */
	@Deprecated
	public void go(Context context, String moduleId, String id, Map<String, Object> parameters) {
		// An unknown key does nothing and gives the caller no signal; for example, module "home"
		// and id "main" look up "home_main".
		Entry entry = this.entryCache.get(moduleId + "_" + id);
		if (entry != null) {
			try {
				entry.start(context, parameters);
			} catch (Exception e) {
				// Exceptions thrown by start are logged and not rethrown, and go has no callback
				// to report them.
				CcbLogger.error(TAG, "Failed to go " + entry.getClass(), e);
			}
		}
	}
	/**
	 * 初始化所有的入口
	 */
	@Deprecated
	private void initEntries() {
		// 加载配置信息
		InputStream is = null;
		try {
			is = CcbContextUtils.getCcbContext().getApplicationContext().getAssets().open("conf/framework.json");
			CcbLogger.debug(TAG, "is[" + is + "]");
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len = is.read(buffer);
			while (len != -1) {
				CcbLogger.debug(TAG, "read[" + len + "]");
				bos.write(buffer, 0, len);
				len = is.read(buffer);
			}
			String json = bos.toString("UTF-8");
			CcbLogger.error(TAG, "Config:" + json.replace('\r', ' '));
			JSONObject object = new JSONObject(json);
			// A JSONException from a missing array or a bad element stops loading at that point
			// and keeps the entries already cached.
			JSONArray array = object.getJSONArray("entries");
			int count = array.length();
			for (int i = 0; i < count; i++) {
				JSONObject entry = array.getJSONObject(i);
				String name = entry.getString("entry");
				CcbLogger.debug(TAG, "Entry[" + name + "]");
				try {
					Class<?> clazz = Entry.class;
					Class<?> entryClass = Class.forName(name);
					if (clazz.isAssignableFrom(entryClass)) {
						Entry.Expose expose = entryClass.getAnnotation(Entry.Expose.class);
						if (expose == null) {
							CcbLogger.warn(TAG, name + " has no Expose annotation");
						} else {
							// Needs an accessible no-argument constructor. A duplicate key
							// overwrites the earlier entry.
							Entry page = (Entry) entryClass.newInstance();
							this.entryCache.put(expose.moduleId() + "_" + expose.id(), page);
						}
					} else {
						CcbLogger.warn(TAG, name + " not implements Entry");
					}
				} catch (ClassNotFoundException e) {
					// Reflection problems with one class skip only that class.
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
