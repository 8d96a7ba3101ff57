/*
 * Stand-in for the wristband vendor's SDK (a Bluetooth wearable with a secure element, a device
 * that cannot be had here). It behaves as a phone with no band paired: nothing is connected and
 * every operation reports CCB_DEVICE_FAILURE through its callback.
 */
package cn.com.xm;

import android.content.Context;

import com.symetor.WristBand.CCBWristBandInterface;

import java.io.File;

public class HMCCBWristBand implements CCBWristBandInterface {

	private static final int NO_DEVICE = 0x1001; // WristBandException.CCB_DEVICE_FAILURE

	@Override
	public void connect(Context context, WristBandDevice device, OnSafeCallback<String> onSafeCallback) {
		onSafeCallback.onResult(NO_DEVICE, null);
	}

	@Override
	public void disconnect(Context context, WristBandDevice device, OnSafeCallback<String> onSafeCallback) {
		onSafeCallback.onResult(NO_DEVICE, null);
	}

	@Override
	public boolean isConnected(Context context) {
		return false;
	}

	@Override
	public boolean isConnected(Context context, WristBandDevice device) {
		return false;
	}

	@Override
	public void openApduChannel(Context context, OnSafeCallback<String> onSafeCallback) {
		onSafeCallback.onResult(NO_DEVICE, null);
	}

	@Override
	public void closeApduChannel(Context context, OnSafeCallback<String> onSafeCallback) {
		onSafeCallback.onResult(NO_DEVICE, null);
	}

	@Override
	public void sendApdu(Context context, byte[] command, int length, boolean Le,
			OnSafeCallback<ApduResult> onSafeCallback) {
		onSafeCallback.onResult(NO_DEVICE, null);
	}

	@Override
	public void saveCommunicateKey(Context context, byte[] keyCipher, int keyCipher_len,
			OnSafeCallback<Boolean> onSafeCallback) {
		onSafeCallback.onResult(NO_DEVICE, Boolean.FALSE);
	}

	@Override
	public String getVersion(Context context) throws WristBandException {
		return "";
	}

	@Override
	public void getATR(Context context, OnSafeCallback<String> onSafeCallback) {
		onSafeCallback.onResult(NO_DEVICE, null);
	}

	@Override
	public int getApduChannelState() {
		return NO_DEVICE;
	}

	@Override
	public int getApduChannelState(WristBandDevice device) {
		return NO_DEVICE;
	}

	@Override
	public void enableLog(boolean b) {
	}

	@Override
	public void setLogFile(File file) {
	}
}
