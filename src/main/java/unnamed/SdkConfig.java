/*
 * Keeps one process-wide SdkConfig, built from the first non-null Context passed to getInstance.
 * Creating it opens the private "com.iflytek.msc" preferences and records, once, whether location
 * permission is available. init also calls FileUtil.getUserPath and ContextHolder.init with that
 * context.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.iflytek.aipsdk.util.FileUtil;
import com.iflytek.util.Logs;

public class SdkConfig {
    public static SdkConfig instance = null;
    private SharedPreferences prefs = null;
    private Context context = null;
    private boolean hasGpsPermission = true;
    private long timestamp = 0;

    private SdkConfig(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("com.iflytek.msc", Context.MODE_PRIVATE);
        hasGpsPermission = hasGpsPermission(context);
    }

    /**
     * Synchronized, so only one instance is created when callers race past the unsynchronized
     * check in getInstance. A caller that loses the race still repeats the FileUtil and
     * ContextHolder calls.
     */
    private synchronized static SdkConfig init(Context context) {
        if (instance == null)
            instance = new SdkConfig(context);
        FileUtil.getUserPath(context);
        ContextHolder.init(context);
        return instance;
    }

    /**
     * Returns null while no instance exists and context is null. Once an instance exists, any
     * later context is ignored.
     */
    public static SdkConfig getInstance(Context context) {
        if (instance == null && context != null)
            init(context);
        return instance;
    }

    /**
     * Returns true only when LocationSwitch.isEnabled() holds, context is non-null and the
     * manifest requests fine or coarse location; names are compared case-insensitively. Any
     * exception is logged and the method returns false.
     */
    public static boolean hasGpsPermission(Context context) {
        boolean has = false;
        try {
            if (LocationSwitch.isEnabled() && context != null) {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                        PackageManager.GET_PERMISSIONS);
                String per[] = packageInfo.requestedPermissions;
                for (int i = 0; i < per.length; i++) {
                    if (Manifest.permission.ACCESS_FINE_LOCATION.equalsIgnoreCase(per[i]) ||
                            Manifest.permission.ACCESS_COARSE_LOCATION.equalsIgnoreCase(per[i])) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Logs.e("AIPSDK", "[" + Thread.currentThread().getName() + "][Config][" + "hasGPSPermission" + "] [Line "
                    + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] e:" + e.getMessage());
        }
        return has;
    }
}
