package com.symetor.framework.navigation;

import android.content.Context;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Map;

/**
 * 入口
 * 
 */
public interface Entry {
	/**
	 * 入口开放注解
	 */
	@Target(ElementType.TYPE)
	@Retention(RetentionPolicy.RUNTIME)
	public @interface Expose {
		
		/**
		 * 开放的模块ID
		 * @return 模块ID
		 */
		public String moduleId();
		
		/**
		 * 开放的入口ID
		 * @return 入口ID
		 */
		public String id();
	}
	/**
	 * 启动入口
	 * @param context Android上下文
	 * @param parameters 启动参数
	 * @throws Exception 启动失败
	 */
	public void start(Context context, Map<String, Object> parameters) throws Exception;
}
