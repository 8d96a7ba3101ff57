package com.iflytek.crashcollect.crashupload;

import android.content.Context;

import com.iflytek.crashcollect.baseinfocollect.HeartbeatInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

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

	/**
	 * Keeps the newest maxSize heartbeats and sends all it holds; those the server takes are
	 * dropped, the rest go again with the next heartbeat.
	 */
	public void add(HeartbeatInfo heartbeat) {
		final List<HeartbeatInfo> sending;
		synchronized (lock) {
			queue.add(heartbeat);
			if (queue.size() > maxSize) {
				queue.removeFirst();
			}
			if (request == null) {
				return;
			}
			sending = new ArrayList<>(queue);
		}
		request.uploadLog(sending, new UploadListener() {
			@Override
			public void onUploadSuccess() {
				synchronized (lock) {
					queue.removeAll(sending);
				}
			}

			@Override
			public void onUploadFailed(int status, String info) {
			}
		});
	}

}
