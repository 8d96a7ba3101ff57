/*
 * Two PackageManager queries that CtidAuthLauncher runs before launching: whether the named
 * package is installed, and whether any default-category activity resolves a given action.
 */
package cn.bribedex;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class PackageChecker {
    public static boolean isCtidInstalled(Activity activity) {
        PackageManager packageManager = activity.getPackageManager();
        try {
            // A thrown NameNotFoundException means the package is not installed; the returned
            // package info itself is not used.
            packageManager.getPackageInfo("cn.galtatix.ctid", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

    }

    public static boolean canHandleIntent(Activity activity, String action) {
        PackageManager packageManager = activity.getPackageManager();
        Intent intent = new Intent(action);
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfos.size() > 0;
    }
}
