package com.symetor.pboc;

import com.symetor.bean.IDevice;

/**
 * A card device (the wristband) that can also show the phone's notifications to the user.
 */
public interface INotifiableDevice extends IDevice {

	/** kind of a notification shown on the device */
	public enum NotificationType {
	}

	/**
	 * The type tells the device what kind of notification the text is.
	 */
	public void notifyMessage(String message, NotificationType type);

	public void notifyInComingCall(String message, NotificationType type);

	public void notifyShowText(String showText, NotificationType type);
}
