/*
 * Stand-in for the photon (flashlight) payment SDK: it sends a payment code as light pulses of
 * the camera flash to a reader, a device that cannot be had here. It answers whether the phone
 * has a flash, and reports every transmission as failed (status 1), as no reader can receive it.
 */
package com.kcip.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class Platform {

	private final Context context;

	public Platform(Context context) {
		this.context = context;
	}

	public boolean kc_isHaveFlashlight() {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
	}

	public void kc_photonPayment(Long serialNumber, OnLightPayListener listener) {
		if (listener != null) {
			listener.Lightpay(1);
		}
	}
}
