package com.iflytek.crashcollect.settings;

/**
 * A key-value store for typed settings.
 */
public interface Settings {

	/**
	 * 判断一个itemKey是否已经存在
	 * 
	 * @param itemKey
	 * @return
	 */
	boolean contains(String itemKey);

	/**
	 * 保存一个blooean值
	 * 
	 * @param itemKey
	 * @param blooeanValue
	 */
	void setBoolean(String itemKey, boolean blooeanValue);

	/**
	 * 保存一个int值
	 * 
	 * @param itemKey
	 * @param intValue
	 */
	void setInt(String itemKey, int intValue);

	/**
	 * 保存一个long值
	 * 
	 * @param itemKey
	 * @param longValue
	 */
	void setLong(String itemKey, long longValue);

	/**
	 * 保存一个字符串值
	 * 
	 * @param itemKey
	 * @param stringValue
	 */
	void setString(String itemKey, String stringValue);

	/**
	 * 获取一个blooean值
	 * 
	 * @param itemKey
	 * @param defaultValue
	 * @return
	 */
	boolean getBoolean(String itemKey, boolean defaultValue);

	/**
	 * 获取一个int值
	 * 
	 * @param itemKey
	 * @param defaultValue
	 * @return
	 */
	int getInt(String itemKey, int defaultValue);
	


	/**
	 * 获取一个long值
	 * 
	 * @param itemKey
	 * @param defaultValue
	 * @return
	 */
	long getLong(String itemKey, long defaultValue);

	/**
	 * 获取一个字符串
	 * 
	 * @param itemKey
	 * @return
	 */
	String getString(String itemKey);
	
}
