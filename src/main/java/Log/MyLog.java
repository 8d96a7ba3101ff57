/*
 * Writes info messages to logcat under tag "HCE" and to a LogWriter file while the static isShow
 * switch, on by default, is set.
 */
package Log;

import android.util.Log;

import com.symetor.hce.PBOCHCE.util.LogWriter;

/**
 * 自定义Log类
 */
public class MyLog {

	private static boolean isShow = true;

	
	public static boolean isShow() {
		return isShow;
	}

	public static void setShow(boolean isShow) {
		MyLog.isShow = isShow;
	}

	public static void i(String msg) {
		if (isShow) {
			// The writer is opened and closed on each call, and any failure becomes one fixed
			// error line.
			try {
				Log.i("HCE", msg);
				LogWriter psLogWriter = LogWriter.open();
				psLogWriter.print(msg);
				psLogWriter.close();
			} catch (Exception e) {
				Log.e("MyLog", "function i(tag, msg) error");
			}
		}
	}

}
