/*
 * Uploads stored dump files through the shared request when the user strategy for the current
 * network type allows it. hasPendingDump and upload both read the dump list from DumpStore. upload
 * sends a copy of that list with a DumpUploadListener, which deletes exactly those dumps on
 * success and clears the uploading flag on either outcome.
 */
package com.iflytek.crashcollect.crashupload;

import android.content.Context;

import com.iflytek.crashcollect.dump.DumpEntity;
import com.iflytek.crashcollect.dump.DumpStore;
import com.iflytek.crashcollect.util.Logger;
import com.iflytek.crashcollect.util.NetworkUtils;
import com.iflytek.crashcollect.util.collection.CollectionUtil;
import com.iflytek.crashcollect.userstrategy.UserStrategy;

import java.util.ArrayList;
import java.util.List;

public class DumpFileUploader {
	private CrashUpLoadRequest request;
	/**
	 * Set just before a request starts and cleared by DumpUploadListener. While it is true,
	 * further upload calls return at once; volatile makes the listener's write visible to later
	 * calls.
	 */
	volatile boolean uploading = false;
	private Context context;

	public DumpFileUploader(Context context) {
		this.context = context;
	}

	public void setCrashUpLoadRequest(CrashUpLoadRequest request) {
		this.request = request;
	}

	public boolean hasPendingDump(){
		boolean allow = isUploadAllowed();
		if (!allow) {
			return false;
		}
		List<DumpEntity> dumps = DumpStore.getDumps(context);
		if(CollectionUtil.isEmpty(dumps)){
			Logger.debug("DumpFileUpload", "hasNeedUploadData | dump entity is empty");
			return false;
		}
		return true;
	}

	public void upload() {
		boolean allow = isUploadAllowed();
		if (!allow) {
			return;
		}

		if (uploading) {
			Logger.debug("DumpFileUpload", "checkAndUpload | uploading");
			return;
		}
		List<DumpEntity> dumps = DumpStore.getDumps(context);
		if (CollectionUtil.isEmpty(dumps)) {
			Logger.debug("DumpFileUpload", "checkAndUpload | dump file is empty");
			return;
		}
		// A separate copy is sent and handed to the listener, so a success deletes only the dumps
		// in this batch.
		List<DumpEntity> needUploadDumps = new ArrayList<DumpEntity>();
		needUploadDumps.addAll(dumps);
		Logger.debug("DumpFileUpload", "checkAndUpload | start upload dump file");

		// With no request set, nothing is sent and the flag stays false.
		if (request != null) {
			uploading = true;
			request.uploadDump(needUploadDumps, new DumpUploadListener(this,needUploadDumps));
		}
	}


	void handleUploadSuccess(List<DumpEntity> dumps) {
		Logger.debug("DumpFileUpload", "handleUpLoadSuccess");
		if (!CollectionUtil.isEmpty(dumps)) {
			DumpStore.deleteDumps(context, dumps);
		}
	}

	final void handleUploadFailed(int code, String info) {
		Logger.debug("DumpFileUpload", "handleUploadFailed | code = " + code
				+ ", info = " + info);
	}

	//用户策略控制
	private boolean isUploadAllowed() {
		// Picks the Wi-Fi or the mobile setting from the current connection. Only a value of 2
		// permits dump upload.
		int uploadType = NetworkUtils.isWifiConnected(context) ? UserStrategy.getUploadTypeByWifi()
				: UserStrategy.getUploadTypeByMobile();
		return uploadType == 2;
	}
}
