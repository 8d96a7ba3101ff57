/*
 * Stand-in for SmartSDLib, the JNI binding of the SD-card secure element (a device that cannot
 * be had here). It behaves as a phone with no such card inserted: connecting, resetting and
 * sending APDUs fail with a non-zero status, so the callers take their "no SD card" paths.
 */
package Utils;

import android.content.Context;

public class SmartSDLib {

	/** status of every call that needs the card: no card present */
	public static final int NO_DEVICE = -1;

	private static SmartSDLib instance;

	public static synchronized SmartSDLib getInstance() {
		if (instance == null) {
			instance = new SmartSDLib();
		}
		return instance;
	}

	public int SDConnect(Context context, int[] outLen, byte[] outData) {
		outLen[0] = 0;
		return NO_DEVICE;
	}

	public int reset(int[] outLen, byte[] outData) {
		outLen[0] = 0;
		return NO_DEVICE;
	}

	public int SendAPDUCommand(int commandLen, byte[] command, int[] outLen, byte[] outData, int timeout) {
		outLen[0] = 0;
		return NO_DEVICE;
	}

	public int Endtransmission(int[] outLen, byte[] outData) {
		outLen[0] = 0;
		return 0;
	}

	public int INFO(int[] outLen, byte[] outData) {
		outLen[0] = 0;
		return NO_DEVICE;
	}

	public void LogSwitch(int on) {
	}

	public String getSN() {
		return "";
	}
}
