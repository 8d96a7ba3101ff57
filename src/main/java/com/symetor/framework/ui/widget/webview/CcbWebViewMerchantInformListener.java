/*
 * Abstract callback that hands order information back to the merchant side.
 */
package com.symetor.framework.ui.widget.webview;

public abstract class CcbWebViewMerchantInformListener {
	/**
	 * 通知商户返回参数
	 */
	public abstract void informMerchant(String orderinfo);
}
