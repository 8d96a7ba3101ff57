package com.symetor.framework.notification;

import android.app.Notification;

/**
 * 多格式显示逻辑抽象
 */
public interface ICcbNotificationBuilder {
	/**
	 * 抽象显示的Notification
	 * 
	 * @param title
	 * @param text
	 * @return
	 */
	public Notification buildNotification(String title, String text);
}
