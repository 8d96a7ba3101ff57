package Utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class AppUtil {

	/**
	 * @return 应用版本名; 取不到时为""
	 */
	public static String getVersionName() {
		Context context = GlobalInfo.appContext;
		// Callers get "" rather than null before GlobalInfo.appContext is set and when the lookup
		// fails.
		if (context == null) {
			return "";
		}
		try {
			String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			return name == null ? "" : name;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
