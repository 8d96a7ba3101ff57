/*
 * Abstract callbacks a web page screen calls with order info: one only passes it on, the other
 * returns a string through a ResultListener.
 */
package com.symetor.framework.ui.widget.webview;

import android.app.Activity;

import com.symetor.framework.async.ResultListener;

public abstract class CcbWebListener {

	public abstract void b2c(Activity webViewActivity, String orderinfo);

	public abstract void ImageChoose(Activity webViewActivity, String orderinfo,ResultListener<String> resultListener);
}
