/*
 * Entry activity for ID card scanning. onCreate reads save names, a side filter, a complete-card
 * flag and an app key from the intent, configures an IDCardScanSDK with them, and starts a key
 * check on a new thread. detectBorder and recognizeCard forward to the sdk and record elapsed
 * milliseconds. A recognized card that passes the side filter goes to the static listener, and the
 * activity finishes. onDestroy releases the sdk.
 */
package com.pelrofen.idcardscan.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.pelrofen.idcardscan.sdk.key.ISBaseScanActivity;

import java.io.File;

/**
 * 调用扫描身份证的对应启动入口的Activity
 */
public class ISCardScanActivity extends ISBaseScanActivity {

	// intent参数键
	public static final String EXTRA_KEY_IMAGE_FOLDER = "EXTRA_KEY_IMAGE_FOLDER";
	public static final String EXTRA_KEY_TRIM_IMAGE_NAME = "EXTRA_KEY_TRIM_IMAGE_NAME";
	public static final String EXTRA_KEY_IMAGE_NAME = "EXTRA_KEY_IMAGE_NAME";
	public static final String EXTRA_KEY_IMAGE_NAME_BACK = "EXTRA_KEY_IMAGE_NAME_BACK";
	public static final String EXTRA_KEY_TRIM_IMAGE_NAME_BACK = "EXTRA_KEY_TRIM_IMAGE_NAME_BACK";
	public static final String EXTRA_KEY_SIDE_VALUE = "EXTRA_KEY_SIDE_VALUE";
	public static final String EXTRA_KEY_RESULT_DATA = "EXTRA_KEY_RESULT";
	public static final String EXTRA_KEY_RESULT_IMAGE = "EXTRA_KEY_RESULT_IMAGE";
	public static final String EXTRA_KEY_RESULT_NUMBER_IMAGE = "EXTRA_KEY_RESULT_NUMBER_IMAGE";
	public static final String EXTRA_KEY_RESULT_ERROR_CODE = "EXTRA_KEY_RESULT_ERROR_CODE";
	public static final String EXTRA_KEY_RESULT_IS_COMPLETE = "EXTRA_KEY_RESULT_IS_COMPLETE";
	public static final String EXTRA_KEY_COMPLETECARD_IMAGE = "EXTRA_KEY_COMPLETECARD_IMAGE";
	public static final String EXTRA_KEY_RESULT_AVATAR = "EXTRA_KEY_RESULT_AVATAR";
	public static final String EXTRA_KEY_AVAR_IMAGE_NAME = "EXTRA_KEY_AVAR_IMAGE_NAME";  
	public static final String EXTRA_KEY_RESULT_IS_REGANDDECT_TIME = "EXTRA_KEY_RESULT_IS_REGANDDECT_TIME";
	/**
	 * Created first thing in onCreate, so it is non-null from then on.
	 */
	IDCardScanSDK sdk = null;
	private String imageFolder = null; // 保存图像的目录
	private int completeCardFlag = 0;
	private int side = 0; // 识别号码身份证正反面
	/**
	 * Static so the caller can register it with setListener before the activity starts.
	 * deliverResult calls it directly, so it must be set before a card is recognized.
	 */
	public static OnIdCardResultListener listenerStatic ;
	public static final String EXTRA_KEY_SHOTS_IMAGE_NAME = "EXTRA_KEY_SHOTS_IMAGE_NAME";
	
	Handler handler = new ScanHandler(this); // 接收消息的handler
	/**
	 * Wall-clock milliseconds of the latest detectBorder call. recognizeDurationMs holds the same
	 * for recognize.
	 */
	private Long detectDurationMs = 0l; //检测时间
	private Long recognizeDurationMs = 0l;
	public interface OnIdCardResultListener{
		
		public void resultSuccessCallback(ResultData resultData);
		public void resultErrorCallBack(int resultCode );
	}
	/**
	 * Passes the card to the listener and then finishes the activity, which ends the scan after
	 * the accepted card.
	 */
	private void deliverResult(ResultData result) {
		
		OnIdCardResultListener listener = listenerStatic;
		listener.resultSuccessCallback(result);		
		finish();
	}
	
	public static void setListener(OnIdCardResultListener listener){
		listenerStatic = listener;
		
	}
	
	@Override
	public int[] detectBorder(byte[] data, int width, int height,
			int previewFormat, int up, int right, int bottom) {
		long start = System.currentTimeMillis();
		int[] ret = sdk.detectBorder(data, width, height, previewFormat, up,
				right, bottom);
		detectDurationMs = System.currentTimeMillis() - start;
		Log.e("decttimeLong", "" + detectDurationMs);
		return ret;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		sdk = new IDCardScanSDK();

		// 读取intent传入的参数
		Intent data = getIntent();
		imageFolder = data.getStringExtra(EXTRA_KEY_IMAGE_FOLDER);
		String trimImageName = data
				.getStringExtra(EXTRA_KEY_TRIM_IMAGE_NAME);
		// Each file name is passed on only when non-empty; otherwise the sdk keeps the name it
		// already had.
		if (!TextUtils.isEmpty(trimImageName))
			sdk.setSaveTrimImageFileName(trimImageName);

		String imageName = data.getStringExtra(EXTRA_KEY_IMAGE_NAME);
		if (!TextUtils.isEmpty(imageName))
			sdk.setSaveOriImageFileName(imageName);

		String imageNameBack = data.getStringExtra(EXTRA_KEY_IMAGE_NAME_BACK);
		if (!TextUtils.isEmpty(imageNameBack))
			sdk.setFileNameStringOriBack(imageNameBack);

		String trimImageNameBack = data
				.getStringExtra(EXTRA_KEY_TRIM_IMAGE_NAME_BACK);
		if (!TextUtils.isEmpty(trimImageNameBack))
			sdk.setFileNameStringTrimBack(trimImageNameBack);
		
		String shotIdCardImageName = data
				.getStringExtra(EXTRA_KEY_SHOTS_IMAGE_NAME);
		if (!TextUtils.isEmpty(shotIdCardImageName))
			sdk.setSavefileNameStringShotIdCard(shotIdCardImageName);
		
		String avatarImageName = data
				.getStringExtra(EXTRA_KEY_AVAR_IMAGE_NAME);
		if (!TextUtils.isEmpty(avatarImageName))
			sdk.setSavefileNameStringAvar(avatarImageName);
			
		// 0 accepts either face, 1 only the front and 2 only the back, as checked in
		// recognizeCard. A missing extra gives 0.
		side = data.getIntExtra(EXTRA_KEY_SIDE_VALUE, 0);
		completeCardFlag = data.getIntExtra(
				EXTRA_KEY_COMPLETECARD_IMAGE, 0);

		// 创建目录
		if (!TextUtils.isEmpty(imageFolder)) {
			File folder = new File(imageFolder);
			if (!folder.exists())
				folder.mkdirs();
		}
		
		String appKey = data.getStringExtra("EXTRA_KEY_APP_KEY");
		// Logs only whether the key is present, not its value.
		Log.e("ISCardScanActivity appkey", TextUtils.isEmpty(appKey) ? "empty" : "set");
		
		// The key check runs on a separate thread and gets this activity, so onCreate returns
		// without waiting for it.
		Thread thread = new Thread(new AppKeyCheckTask(this, appKey));
		thread.start();
	}

	@Override
	protected void onDestroy() {
		if (sdk != null) {
			sdk.release();
		}
		super.onDestroy();
	}

	/**
	 * Returns 1 after delivering a card, -1 or -2 when the wrong face was found, and -3 when
	 * nothing was recognized. For example, side 2 with a front card returns -2 and delivers
	 * nothing, while side 0 with the same card delivers it and returns 1.
	 */
	@Override
	public int recognizeCard(byte[] cardImageBuffer, int width, int height) {
		long start = System.currentTimeMillis();
		// 进行识别
		ResultData cardData = sdk.recognize(cardImageBuffer, width, height,
				imageFolder, completeCardFlag);

		recognizeDurationMs = System.currentTimeMillis() - start;
		Log.e("recogtimeLong", "" + recognizeDurationMs);
		// 检查识别到的身份证的正反面
		if (cardData != null) {
			// 检查指定的正反面。
			if (side != 0) {
				if ((side == 1)
						&& (cardData.isFront() == false))
					return -1; // 如指定了正面识别但得到背面，返回-1
				if ((side == 2)
						&& (cardData.isFront() == true))
					return -2; // 如指定了反面识别但得到正面，返回-2
			}
			// 返回结果
			deliverResult(cardData);
			// finish() has already been called in deliverResult by the time 1 is returned.
			return 1;
		}
		// 未识别到身份证，返回-3
		return -3;
	}
}
