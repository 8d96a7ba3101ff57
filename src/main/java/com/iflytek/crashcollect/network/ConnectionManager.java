/*
 * Wraps the system ConnectivityManager to report which network type is connected, preferring WiFi
 * over any other.
 */
package com.iflytek.crashcollect.network;

import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.iflytek.crashcollect.util.Logger;

/**
 * @ClassName: ConnectionManager
 * @Description: 网络连接管理器
 */
public class ConnectionManager {
	private ConnectivityManager connectivityManager;
	/**
	 * 上下文
	 */
	private Context context;
	private ContentResolver contentResolver = null;
	private NetworkInfo activeNetworkInfo;

	/**
	 * @param context 上下文
	 */
	public ConnectionManager(final Context context) {
		connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		try {
			// Snapshot taken once at construction; a failure is logged and leaves the field null.
			activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		} catch (Exception e) {
			Logger.warn("ConnectionManager", "", e);
		}
		contentResolver = context.getContentResolver();
		this.context = context;
	}

	/**
	 * 返回活动连接类型，WiFi优先，无连接时返回-1
	 */
	public int getActiveNetworkType() {
		// Stays -1 when the list is null or empty, or when no entry is connected.
		int type = -1;
		final NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
		if (info != null && info.length > 0) {
			// The last connected entry wins unless a WiFi entry is found, which stops the scan;
			// for example, mobile then WiFi and WiFi then mobile both yield TYPE_WIFI.
			for (final NetworkInfo element : info) {
				if (element.isConnected()) {
					type = element.getType();
					if (type == ConnectivityManager.TYPE_WIFI) {
						break;
					}
				}
			}
		}
		return type;
	}

}
