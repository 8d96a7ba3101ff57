package Utils;

import android.os.Environment;

/**
 * 外部存储卡路径
 */
public class SdCardPathUtil {

	public static String getSdCardPath() {
		// This is the primary external storage, which may be unmounted or unwritable.
		return Environment.getExternalStorageDirectory().getPath();
	}
}
