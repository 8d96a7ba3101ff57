/*
 * Drives crash uploads. checkAndUpload checks that a transport is set, that no batch is in flight
 * and that the upload strategy allows it. It then reads up to ten stored crashes, shrinks them and
 * sends them. The uploading flag is set when a batch starts and cleared by CheckAndUploadListener
 * when the callback arrives. On success the sent rows are deleted by id and their serialised size
 * is charged to the strategy; on failure the rows stay stored.
 */
package com.iflytek.crashcollect.crashupload;

import android.content.Context;

import com.iflytek.crashcollect.collectcontrol.CrashInfo;
import com.iflytek.crashcollect.crashdata.CrashDataManager;
import com.iflytek.crashcollect.crashdata.CrashEntity;
import com.iflytek.crashcollect.crashupload.shrink.DataShrinkerFactory;
import com.iflytek.crashcollect.crashupload.strategy.UploadStrategyFactory;
import com.iflytek.crashcollect.statistics.StatisticsReporter;
import com.iflytek.crashcollect.util.Logger;
import com.iflytek.crashcollect.util.collection.CollectionUtil;
import com.iflytek.crashcollect.text.StringUtils;
import com.iflytek.crashcollect.userstrategy.UserStrategy;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class CrashUploadManager {

	private static final String	TAG	= "CrashDataUpload";

	private Context				context;
	private CrashUpLoadRequest uploadRequest;	//上传引擎
	private CrashDataManager dataManager;

	/**
	 * Written by CheckAndUploadListener and read by checkAndUpload; while it is true,
	 * checkAndUpload returns early.
	 */
	volatile boolean			uploading;	// 正在上传
	private final int maxBatchSize = 10;	//每次上传最大个数

	public CrashUploadManager(Context context,
			CrashDataManager dataManager) {
		this.context = context;
		this.dataManager = dataManager;
	}

	public void setUploadRequest(CrashUpLoadRequest uploadRequest) {
		this.uploadRequest = uploadRequest;
	}

	/**
	 * 尝试上传符合条件的crash
	 */
	public void checkAndUpload() {
		if (uploadRequest == null) {
			Logger.debug(TAG, "upload | crashUpLoadRequest is null");
			return;
		}

		if (uploading) {
			Logger.debug(TAG, "checkAndUpload | it's uploading!");
			return;
		}

		// 检查是否符合上传策略
		if (!UploadStrategyFactory.getStrategy(context).isUploadAllowed()) {
			Logger.debug(TAG, "checkAndUpload | it's not fit strategory");
			return;
		}

		List<CrashEntity> crashEntities = dataManager.getCrash(maxBatchSize);
		if (CollectionUtil.isEmpty(crashEntities)) {
			Logger.debug(TAG, "checkAndUpload | upload data is null");
			return;
		}

		Logger.debug(TAG, "checkAndUpload | shrinkDatas!");
		// Only the shrunk copies are sent; the original entities are kept for their database ids.
		List<CrashInfo> shrinkedDatas = DataShrinkerFactory.createShrinker(context).shrinkDatas(crashEntities);
		uploadBatch(crashEntities, shrinkedDatas);
	}



	private void uploadBatch(List<CrashEntity> crashEntities, List<CrashInfo> shrinkedDatas) {
		Logger.debug(TAG, "checkAndUploadImpl | uploading");
		// Set before the request starts, so a checkAndUpload call during the upload returns early.
		uploading = true;

		JSONArray jsonArray = new JSONArray();
		String uidStr = UserStrategy.getUid();

		for (CrashInfo item : shrinkedDatas) {
			// 设置uid
			if (StringUtils.isEmpty((CharSequence) item.getUid())) {
				item.setUid(uidStr);
			}
			jsonArray.put(item.toJSONObject());
		}

		// Ids come from the entities read from the database, so a successful upload deletes
		// exactly the rows that were read.
		final int[] uploadedIds = new int[crashEntities.size()];
		String content = jsonArray.toString();
		for (int i = 0; i < crashEntities.size(); i++) {
			uploadedIds[i] = crashEntities.get(i).getId();
		}
		// The character length of the JSON array is the traffic figure; for example, a
		// 2,000-character array charges 2000 on success. The string itself is not sent, because
		// uploadCrash receives the list.
		final int uploadCount = content.length();
		final long startTime = System.currentTimeMillis();
		uploadRequest.uploadCrash(shrinkedDatas, new CheckAndUploadListener(this, startTime, uploadedIds, uploadCount));
	}

	/**
	 * 判断是否有需要上传的数据
	 */
	public boolean hasNeedUploadData() {

		int totalCount = dataManager.getCrashCnt();
		Logger.debug(TAG, "hasNeedUploadData | totalCount = " + totalCount);
		// Counts of zero or below, such as -1, mean there is nothing to upload.
		return !(totalCount == 0 || totalCount < 0);
	}

	void handleUploadSuccess(int[] uploadedIds, int uploadCount) {
		Logger.debug(TAG, "handleUplaodSuccess");

		// Rows are deleted and traffic is charged only when at least one id was collected.
		if (!CollectionUtil.isEmptyArray(uploadedIds)) {
			Logger.debug(TAG, "handleUplaodSuccess | upload length = " + uploadCount);
			dataManager.deleteByIds(uploadedIds);

			// 计算流量
			UploadStrategyFactory.getStrategy(context).uploadData(uploadCount);
		}
	}

	/**
	 * The rows stay in the database, so the next checkAndUpload picks them up again.
	 */
	void handleUploadFailed(int status, String info) {
		Logger.debug(TAG, "handleUploadFailed");
	}

	/**
	 * Duration is the milliseconds from handing the batch to the transport until the callback.
	 */
	void reportUploadEvent(long startTime, boolean isSuccess) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("duration", "" + (System.currentTimeMillis() - startTime));
		params.put("upload_result", String.valueOf(isSuccess));
		StatisticsReporter.recordEventWithParams(context,
                "event_crash_upload", params);
	}
}
