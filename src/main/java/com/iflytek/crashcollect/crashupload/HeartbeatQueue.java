package com.iflytek.crashcollect.crashupload;

import android.content.Context;

import com.iflytek.crashcollect.baseinfocollect.HeartbeatInfo;

import java.util.LinkedList;

/**
 * Holds a heartbeat list, a lock and an upload request; maxSize caps the list at 12 entries.
 */
public class HeartbeatQueue {
	private final int maxSize = 12;
	private LinkedList<HeartbeatInfo> queue = new LinkedList<>();
	private CrashUpLoadRequest request;
	private Object lock = new Object();
	private Context context;

	public HeartbeatQueue(Context context) {
		this.context = context;
	}

	public void setCrashUpLoadRequest(CrashUpLoadRequest request) {
		this.request = request;
	}


}
