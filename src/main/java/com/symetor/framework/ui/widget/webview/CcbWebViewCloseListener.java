/*
 * Abstract callback run when the web page screen's close button is clicked, receiving that
 * activity.
 */
package com.symetor.framework.ui.widget.webview;

import android.app.Activity;

public abstract class CcbWebViewCloseListener {
	/**
	 * 关闭按钮点击事件时回调此方法
	 * @param webviewActivity
	 */
	public abstract void onWebViewCloseBtnClick(Activity webviewActivity);
}
