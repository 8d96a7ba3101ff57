/*
 * Maps a device's iType code to a PBOCBSP kind (SD, NFC, HCE or Bluetooth) and hands out one
 * shared instance per kind. Instances are cached in a static map, so later calls for the same kind
 * return the object built first, along with the device it was built with.
 */
package com.symetor.pboc;

import Log.BTCLogManager;

import java.util.HashMap;

public class PbocFactory {
	public static HashMap<String, PBOCBSP> pbocBsps = new HashMap<String, PBOCBSP>();

	public static PBOCBSP getInstance(PBOCDEVICE dev) {
		final String nfc = "nfc";
		final String sd = "sd";
		final String hce = "hce";
		final String bluetooth = "bluetooth";

		String type = null;
		// Only the four codes below are recognised.
		if (dev.iType == 0) {
			type = sd;
		} else if (dev.iType == 4096) {
			type = nfc;
		} else if (dev.iType == 256) {
			type = hce;
		} else if (dev.iType == 1048576) {
			type = bluetooth;
		}

		// A cache hit returns the stored instance and ignores the dev passed on this call.
		PBOCBSP pboc = pbocBsps.get(type);
		if (pboc == null) {
			if (type.equals(nfc)) {
				pboc = new NFCPbocBsp(dev);
			}
			if (type.equals(sd)) {
				BTCLogManager.logI("new PBOCBSP");
				pboc = new SDPbocBsp(dev);
			}
			if (hce.equals(type)) {
				pboc = new HCEBsp();
			}
			if (bluetooth.equals(type)) {
				pboc = new BlueToothPbocBsp(dev);
			}

			pbocBsps.put(type, pboc);
		}

		return pboc;

	}
}
