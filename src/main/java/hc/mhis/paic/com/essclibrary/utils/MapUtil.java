package hc.mhis.paic.com.essclibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Map apps the card pages can hand an address to: "gd" (Amap) and "bd" (Baidu) when installed.
 */
public class MapUtil {

    public static final String GAODE_PACKAGE = "com.autonavi.minimap";
    public static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";

    /**
     * Codes come in a fixed order, "gd" before "bd"; an empty list means neither app is installed.
     */
    public static ArrayList<String> mapAppList(Context context) {
        ArrayList<String> list = new ArrayList<>();
        if (isInstalled(context, GAODE_PACKAGE)) {
            list.add("gd");
        }
        if (isInstalled(context, BAIDU_PACKAGE)) {
            list.add("bd");
        }
        return list;
    }

    public static void openGaoDeMap(String address, Activity activity) {
        // Both values are encoded so spaces, & or = in the address cannot break the query.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://keywordNavi?sourceApplication="
                + Uri.encode(activity.getPackageName()) + "&keyword=" + Uri.encode(address) + "&style=2"));
        // Bound to that package; if it is missing startActivity throws, so callers check
        // mapAppList first.
        intent.setPackage(GAODE_PACKAGE);
        activity.startActivity(intent);
    }

    public static void openBaiDuMap(String address, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/geocoder?src="
                + Uri.encode(activity.getPackageName()) + "&address=" + Uri.encode(address)));
        intent.setPackage(BAIDU_PACKAGE);
        activity.startActivity(intent);
    }

    /**
     * Flags 0 asks for no extra detail; only presence matters.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
