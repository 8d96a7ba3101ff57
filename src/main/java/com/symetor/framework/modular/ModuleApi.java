package com.symetor.framework.modular;

import android.content.Context;

import com.symetor.framework.async.ResultListener;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Map;

/**
 * 模块接口
 */
public interface ModuleApi {
	/**
	 * 模块入口开放注解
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
	 * 调用该方法
	 * @param context Android上下文
	 * @param parameters 调用参数
	 * @param callback 调用结果的回调
	 */
	public void onCall(Context context, Map<String, Object> parameters, ResultListener<?> callback);
}
