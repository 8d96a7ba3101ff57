/*
 * Extends the bank card scanning activity with two controls laid over the window's decor view: a
 * back button that finishes the activity and a flash toggle. The toggle drives the torch through
 * the Camera object that the inherited card scanner keeps in its private mCamera field, which
 * grabCamera reads by reflection on each resume. enableFlash and disableFlash keep the flashOn
 * flag and the button icon in step, and onPause calls disableFlash so the torch is switched off
 * while the activity is hidden.
 */
package com.brivono.ocrlib.activity;

import android.annotation.SuppressLint;
import android.content.Context;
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

import com.sensetime.bankcard.BankCardActivity;
import com.sensetime.card.CardScanner;
import com.brivono.ocrlib.util.DensityUtil;
import com.brivono.ocrlib.util.ResourceHolder;
import com.brivono.ocrlib.util.NativeLibLoader;

import java.lang.reflect.Field;

public class ScanBankCardActivity extends BankCardActivity {

	private String tag = "ScanBankCardActivity";

	private Context context;

	private Camera camera = null;

	/**
	 * Holds the toggle state shown by the flash button; enableFlash sets it and disableFlash
	 * clears it, even when no camera reference is available.
	 */
	private boolean flashOn = false;

	private ImageView backButton;

	private ImageView flashButton;

	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NativeLibLoader.log(Log.INFO, tag, "onCreate");
		super.onCreate(savedInstanceState);

		context = this;

		// 在一个FrameLayout中添加自定义View
		FrameLayout mainLayout = (FrameLayout) getWindow().getDecorView();

		// 返回按钮
		backButton = new ImageView(context);
		backButton.setImageDrawable(ResourceHolder.instance.getDrawable("scan_back.png"));
		// The back button is a 50dp square, and the 20dp top and left padding leaves a 30dp icon
		// in its lower right area while the touch target stays 50dp.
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
				// Each tap flips the state, so the listener needs no camera check of its own; the
				// enable and disable methods deal with a missing camera.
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
		// The bottom margin equals the button size, so the 40dp icon sits 40dp above the bottom
		// edge, horizontally centred.
		flashlightParams.bottomMargin = flashlightWidth;
		mainLayout.addView(flashButton, flashlightParams);

	}

	@Override
	protected void onResume() {

		super.onResume();
		// Runs after super.onResume so that the inherited resume logic has run before the
		// scanner's camera is read; the reference is refreshed on every resume rather than kept
		// from onCreate.
		grabCamera();
	}

	@Override
	protected void onPause() {

		super.onPause();
		// Besides turning the torch off, this resets flashOn and the icon, so the off state is
		// shown again when the activity returns.
		disableFlash();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		NativeLibLoader.log(Log.INFO, tag, "onDestroy");
		NativeLibLoader.closeLog();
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
			// Reads the field from this activity's scanner instance; the result is null if the
			// scanner holds no camera, which enableFlash and disableFlash both tolerate.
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
		// Without a camera only the flag and icon change and the torch request is skipped.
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

		// The broad catch keeps a null camera or a failing parameter update from crashing onPause
		// or the click handler.
		try {
			Parameters mParams = camera.getParameters();
			mParams.setFlashMode(Parameters.FLASH_MODE_OFF);
			camera.setParameters(mParams);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
