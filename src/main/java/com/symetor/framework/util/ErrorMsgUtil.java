/*
 * Picks a network error message: a no-connection hint when neither mobile data nor Wi-Fi is up,
 * otherwise a busy-service notice.
 */
package com.symetor.framework.util;

import android.content.Context;

/**
 * （提示信息）
 * 
 */
public class ErrorMsgUtil {

	/**
	 * 返回网络故障的文字说明
	 */
	public static String getNetWorkExceptionMsg(Context mContext) {
		String ErrorMsg = "";
		if (!(CcbUtils.isMobile(mContext) || CcbUtils.isWIFI(mContext))) {
			ErrorMsg = "您的手机未连接网络，请检查网络设置。";
		} else {
			ErrorMsg = "服务或网络繁忙，请稍后再试。如有疑问，请拨打400-000-0000咨询客服。";
		}
		return ErrorMsg;
	}
}
