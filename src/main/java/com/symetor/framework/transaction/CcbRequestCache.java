/*
 * In-memory LRU store of transaction responses, shared through a lazily created singleton. Reads
 * and clears derive their key from the request's class name plus the values of its public fields
 * marked with TransactionRequest.RequestCache.
 */
package com.symetor.framework.transaction;

import android.support.v4.util.LruCache;

import com.symetor.mobile.platform.utils.MbsLogManager;

import java.lang.reflect.Field;

/**
 * request缓存控制
 */

public class CcbRequestCache<T extends TransactionResponse> {
	private static CcbRequestCache mInstance; //请求缓存控制单例
	/**
	 * The LruCache is not given a custom size measure, so each entry counts as 1 and this limit
	 * caps the number of entries, not bytes.
	 */
	private static final int REQUEST_CACHE_SIZE = 4096 * 1024;//请求缓存的容量上限
	
	private CcbRequestCache(){
		mRequestLruCache = new LruCache<String, T>(REQUEST_CACHE_SIZE);
	}

	/**
	 * 获取请求缓存控制单例
	 * @return
	 */
	public static synchronized CcbRequestCache getInstance() {
		if (mInstance == null) {
			mInstance = new CcbRequestCache();
		}
		return mInstance;
	}
	
	//根据请求类管理缓存实体的缓存
	private LruCache<String, T> mRequestLruCache;
	
	/**
	 * The caller supplies the key here, while reads and clears build it with getCacheKey, so the
	 * key must follow that format for a later lookup to hit. Null responses are skipped because
	 * LruCache rejects null values.
	 */
	public void putCacheResponse(String requestClass, T cacheResponse) {
		if(cacheResponse != null){
			mRequestLruCache.put(requestClass, cacheResponse);
		}		
	}

	public T getCacheResponse(TransactionRequest request) {
		return mRequestLruCache.get(getCacheKey(request));
	}
	
	/**
	 * 清除指定请求的缓存
	 * @param request
	 */
	public void clearCache(TransactionRequest request) {
		mRequestLruCache.remove(getCacheKey(request));
	}
	
	/**
	 * 清除所有缓存
	 */
	public void clearAllCache() {
		mRequestLruCache.evictAll();
	}
	
	/**
	 * getFields also includes inherited public fields. For class com.x.FooRequest with one marked
	 * field holding 7, the key is com.x.FooRequest#7. A marked field that is null throws, and the
	 * exception is logged and that field is left out of the key.
	 */
	protected String getCacheKey(TransactionRequest request){
		// 类名作为key
		String key = request.getClass().getName();


		Field[] requestFields = request.getClass().getFields(); // 成员变量
		for (Field field : requestFields) {
			if (field.isAnnotationPresent(TransactionRequest.RequestCache.class)) {
				try {
					 // 根据注解看看是哪些请求参数需要加入到key中
					key = String.format("%s#%s", key, field.get(request).toString());
				} catch (Exception ex) {
					MbsLogManager.logE(ex.toString());
				}
			}
		}
		
		return key;
	}
}
