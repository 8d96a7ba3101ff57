/*
 * Action step that does no conversion and always returns true.
 */
package com.symetor.mobile.platform.actionflow;

/**
 * GBK编码转换动作，目前不做处理，直接返回成功
 */
public class CallISO_GBK {
	public static boolean excute() {
		return true;
	}
}
