/*
 * Subclass of the library's ID-card scan activity. Each of its four overrides only calls the
 * superclass method, passing arguments and return value through unchanged, so scanning behaves
 * exactly as in ScanIDCardActivity.
 */
package com.symetor.ocr.view;

import android.content.Intent;
import android.graphics.Bitmap;

import com.sensetime.card.CardActivity;
import com.sensetime.card.CardScanner;
import com.brivono.ocrlib.activity.ScanIDCardActivity;

public class CloudAuthenticationScanIDCardActivity extends ScanIDCardActivity{

	@Override
	public void onFaceDetected(Intent backIntent, Bitmap faceBitmap) {
		super.onFaceDetected(backIntent, faceBitmap);
	}
	
	@Override
	public void setRecognizeMode(Intent intent) {
		super.setRecognizeMode(intent);
	}
	
	@Override
	public CardScanner initCardScanner(CardActivity activity, int licenseResId, boolean useScanner) {
		return super.initCardScanner(activity, licenseResId, useScanner);
	}
	
	@Override
	public void setRecognizerFlag(Intent mIntent) {
		super.setRecognizerFlag(mIntent);
	}
}
