/*
 * Keeps one lazily created shared instance whose two public image-view fields callers set
 * directly; getInstance builds it on first call and returns that instance thereafter.
 */
package com.symetor.framework.util;

import android.widget.ImageView;

/**
 * 应用Logo工具类（单例）
 */
public class LogoUtil {
	
	public static LogoUtil _logoUtil = null;
	
	/**
	 * Stays null until a caller assigns it.
	 */
	public ImageView _homeLogoIv;
	
	public ImageView _drawerLogoIv;
	
	private LogoUtil() {
	}
	
	/**
	 * 获取类的实例
	 */
	public static LogoUtil getInstance() {
		if (_logoUtil == null) {
			_logoUtil = new LogoUtil();
		}
		return _logoUtil;
	}
	
	/**
	 * 更新应用Logo，目前不做任何处理
	 */
	public void setLogo() {
		if (_homeLogoIv != null) {
		}
		if (_drawerLogoIv != null) {
		}
	}
	
	/**
	 * 设置默认应用Logo，目前不做任何处理
	 */
	public void setDefaultLogo() {
		if (_homeLogoIv != null) {
		}
		if (_drawerLogoIv != null) {
		}
	}
}
