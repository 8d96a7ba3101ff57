/*
 * Broadcast receiver that CrashUploadImpl registers for connectivity changes. On the
 * CONNECTIVITY_ACTION broadcast it calls the owner's handleNetworkConnected, which schedules a
 * throttled pass only when a network is connected. Other actions are ignored.
 */
package com.iflytek.crashcollect.crashupload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.iflytek.crashcollect.util.Logger;
import com.iflytek.crashcollect.text.StringUtils;

class NetworkChangeReceiver extends BroadcastReceiver{
	NetworkChangeReceiver(CrashUploadImpl owner) {
		super();
		this.owner = owner;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.debug("NoticeReceiver", "onReceive| intent.getAction = " + intent.getAction());
		if (StringUtils.equals(ConnectivityManager.CONNECTIVITY_ACTION, intent.getAction())) {
			owner.handleNetworkConnected();
		}
	}
	
	final CrashUploadImpl owner;
}
