/*
 * Adds the same back button and torch toggle as the bank card scanner to the ID card scanning
 * activity, and overrides the detection callback so that only the card side requested through
 * OcrlibImpl.scanSide ends the scan. Each detection pauses scanning, then either packs the
 * recognized IDCard and any requested JPEG images into a result Intent and finishes, or shows a
 * toast asking the user to turn the card over and resumes scanning. The torch uses the scanner's
 * private Camera, which grabCamera obtains by reflection both in onCreate and on every resume.
 */
package com.brivono.ocrlib.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.sensetime.card.Card;
import com.sensetime.card.CardScanner;
import com.sensetime.idcard.IDCard;
import com.sensetime.idcard.IDCardActivity;
import com.brivono.ocrlib.impl.OcrlibImpl;
import com.brivono.ocrlib.util.DensityUtil;
import com.brivono.ocrlib.util.ResourceHolder;
import com.brivono.ocrlib.util.NativeLibLoader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

/**
 * ID card scanner that returns a result only for the side selected by OcrlibImpl.scanSide: 1
 * for the front, 2 for the back.
 */
public class ScanIDCardActivity extends IDCardActivity {

	private String tag = "ScanIDCardActivity";

	private Context context;

	private Camera camera = null;

	private boolean flashOn = false;

	private ImageView backButton;

	private ImageView flashButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		NativeLibLoader.log(Log.INFO, tag, "onCreate");
		super.onCreate(savedInstanceState);

		context = this;
		// Read once here, right after the inherited setup; onResume reads it again, so the
		// reference is refreshed each time the activity comes back.
		grabCamera();

		// 在一个FrameLayout中添加自定义View
		FrameLayout mainLayout = (FrameLayout) getWindow().getDecorView();

		// 返回按钮
		backButton = new ImageView(context);
		backButton.setImageDrawable(ResourceHolder.instance.getDrawable("scan_back.png"));
		int width = DensityUtil.dipToPx(getApplicationContext(), 50f);
		int pading = DensityUtil.dipToPx(getApplicationContext(), 20f);
		backButton.setPadding(pading,pading, 0, 0);
		RelativeLayout.LayoutParams mBackParams = new RelativeLayout.LayoutParams(width, width);
		mBackParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		mBackParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		mainLayout.addView(backButton, mBackParams);
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		flashButton = new ImageView(context);
		flashButton.setImageDrawable(ResourceHolder.instance.getDrawable("flashlight_off.png"));

		// 闪光灯按钮监听函数
		flashButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (flashOn == true) {
					disableFlash();
				} else {
					enableFlash();
				}
			}
		});

		// 定义闪光灯小灯泡布局，添加在底部居中
		int flashlightWidth = DensityUtil.dipToPx(getApplicationContext(), 40f);
		FrameLayout.LayoutParams flashlightParams = new FrameLayout.LayoutParams(flashlightWidth, flashlightWidth);
		flashlightParams.gravity = Gravity.CENTER | Gravity.BOTTOM;
		// The bottom margin equals the 40dp button size, placing the icon centred 40dp above the
		// bottom edge.
		flashlightParams.bottomMargin = flashlightWidth;
		mainLayout.addView(flashButton, flashlightParams);


	}

	@Override
	protected void onResume() {

		super.onResume();
		grabCamera();
	}

	@Override
	protected void onPause() {

		super.onPause();
		// Switches the torch off and resets flashOn and the icon whenever the activity leaves the
		// foreground.
		disableFlash();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		NativeLibLoader.log(Log.INFO, tag, "onDestroy");
		NativeLibLoader.closeLog();
	}

	/**
	 * Dispatches on scanSide: for 1 a FRONT detection is returned and BACK asks the user to flip
	 * the card; for 2 the roles swap. Any other scanSide value returns without pausing, so
	 * scanning goes on unchanged.
	 */
	@Override
	public void onCardDetected(Card card, Bitmap cardBitmap, Bitmap rectifiedBitmap, Bitmap faceBitmap) {

		// 只接受正面的扫描逻辑
		if (OcrlibImpl.scanSide == 1) {
			// Paused before the side check; a wrong side resumes scanning, a matching side
			// finishes the activity instead, and a side that is neither FRONT nor BACK leaves
			// scanning paused.
			pauseScanning();
			IDCard idCard = (IDCard) card;
			IDCard.Side side = idCard.getSide();
			if (side == IDCard.Side.FRONT) {

				// 获取识别出的身份证信息
				NativeLibLoader.log(Log.INFO, "IDCard", "detected side: " + side);
				// 根据 SenseTime 活动的逻辑 返回扫描结果
				Intent data = new Intent();

				// 根据是否需要图片数据设定图片数据
				if ((getIntent() != null) && (getIntent().getBooleanExtra("com.sensetime.card.image", false))) {

					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					cardBitmap.compress(Bitmap.CompressFormat.JPEG, OcrlibImpl.scanQuality, baos);
					data.putExtra("com.sensetime.card.image", baos.toByteArray());
					try {
						baos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if ((getIntent() != null) && (getIntent().getBooleanExtra("com.sensetime.card.rectifiedImage", false))) {

					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					rectifiedBitmap.compress(Bitmap.CompressFormat.JPEG, OcrlibImpl.scanQuality, baos);
					data.putExtra("com.sensetime.card.rectifiedImage", baos.toByteArray());
					try {
						baos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				// The recognized card goes under the scanResult key and the result code is 1, so
				// the caller reads the card and any image extras from one Intent.
				data.putExtra("com.sensetime.card.scanResult", idCard);

				setResult(1, data);
				finish();
			} else if (side == IDCard.Side.BACK) {
				// 获取识别出的身份证信息
				NativeLibLoader.log(Log.INFO, "IDCard", "detected side: " + side);

				// The toast is posted through runOnUiThread so it is shown on the UI thread
				// whichever thread delivers the detection; the negative 200dp y offset lifts it
				// above the screen centre.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {

						Toast toast = Toast.makeText(getApplicationContext(), "请将身份证翻到正面", Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, DensityUtil.dipToPx(getApplicationContext(), -200f));
						toast.show();

					}
				});
				
				// Scanning restarts at once while the toast is queued separately, so the user can
				// flip the card while the message is showing.
				resumeScanning();
			}
		}
		// 只扫描反面逻辑
		else if (OcrlibImpl.scanSide == 2) {
			// Back-only mode mirrors the front branch with the sides swapped and the toast asking
			// for the reverse side.
			pauseScanning();
			IDCard idCard = (IDCard) card;
			IDCard.Side side = idCard.getSide();
			if (side == IDCard.Side.FRONT) {

				// 获取识别出的身份证信息
				NativeLibLoader.log(Log.INFO, "IDCard", "detected side: " + side);
				
				runOnUiThread(new Runnable() {
					@Override
					public void run() {

						Toast toast = Toast.makeText(getApplicationContext(), "请将身份证翻到反面", Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, DensityUtil.dipToPx(getApplicationContext(), -200f));
						toast.show();

					}
				});
				
				resumeScanning();
			} else if (side == IDCard.Side.BACK) {

				// 获取识别出的身份证信息
				NativeLibLoader.log(Log.INFO, "IDCard", "detected side: " + side);
				// 根据 SenseTime 活动的逻辑 返回扫描结果
				Intent data = new Intent();

				// 根据是否需要图片数据设定图片数据
				if ((getIntent() != null) && (getIntent().getBooleanExtra("com.sensetime.card.image", false))) {

					// Same optional image packing as the front branch, keyed by the same extras
					// and quality setting.
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					cardBitmap.compress(Bitmap.CompressFormat.JPEG, OcrlibImpl.scanQuality, baos);
					data.putExtra("com.sensetime.card.image", baos.toByteArray());
					try {
						baos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if ((getIntent() != null) && (getIntent().getBooleanExtra("com.sensetime.card.rectifiedImage", false))) {

					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					rectifiedBitmap.compress(Bitmap.CompressFormat.JPEG, OcrlibImpl.scanQuality, baos);
					data.putExtra("com.sensetime.card.rectifiedImage", baos.toByteArray());
					try {
						baos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				data.putExtra("com.sensetime.card.scanResult", idCard);

				// Same result layout as the front branch, code 1 with the card under scanResult,
				// so the caller handles both sides alike.
				setResult(1, data);
				finish();
			}
		}
	}

	private void grabCamera() {
		// 利用反射机制，获取 cardscanner 活动中的 CardScanner 类定义的
		// private Camera mCamera 私有成员

		Field mField = null;
		try {
			mField = CardScanner.class.getDeclaredField("mCamera");
			mField.setAccessible(true);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}

		// 其实是获取 cardscanner 活动中的 CardScanner 类定义的
		// private Camera mCamera 私有成员
		try {
			// If the scanner holds no camera yet, camera becomes null; enableFlash then skips the
			// torch and the catch in disableFlash absorbs the failure.
			camera = (Camera) mField.get(getCardScanner());
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}

	}

	// 开启闪光灯
	private void enableFlash() {
		flashOn = true;
		flashButton.setImageDrawable(ResourceHolder.instance.getDrawable("flashlight_on.png"));
		// The flag and icon switch to on even without a camera; only the torch request depends on
		// it.
		if (camera != null) {
			Parameters mParams = camera.getParameters();
			mParams.setFlashMode(Parameters.FLASH_MODE_TORCH);
			camera.setParameters(mParams);
		}
	}

	// 关闭闪光灯
	private void disableFlash() {
		flashOn = false;
		flashButton.setImageDrawable(ResourceHolder.instance.getDrawable("flashlight_off.png"));

		// The broad catch keeps onPause and the toggle from failing when camera is null or the
		// parameter update throws.
		try {
			Parameters mParams = camera.getParameters();
			mParams.setFlashMode(Parameters.FLASH_MODE_OFF);
			camera.setParameters(mParams);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
