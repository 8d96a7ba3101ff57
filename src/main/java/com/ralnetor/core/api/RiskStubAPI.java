/*
 * Gathers device-risk signals for a caller: emulator info, a JSON array and a root flag, each
 * passed straight through from NativeBridge, plus a shared store of caller-supplied user data that
 * repeated calls merge into. It also asks the user for storage-read and phone-state permissions at
 * runtime.
 */
package com.ralnetor.core.api;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.ralnetor.core.utils.NativeBridge;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RiskStubAPI {

    /**
     * Process-wide store that also serves as the lock, so merges from different threads do not
     * interleave.
     */
    private static final JSONObject sExtraUserData = new JSONObject();

    /**
     * Keeps the caller's user data (id, location, phone, ...) to go with the risk reports; later
     * values replace earlier ones of the same key. Returns false when there is nothing to keep.
     */
    public static boolean addExtraUserData(JSONObject extraData) {
        if (extraData == null || extraData.length() == 0) {
            return false;
        }
        synchronized (sExtraUserData) {
            java.util.Iterator<String> keys = extraData.keys();
            try {
                while (keys.hasNext()) {
                    String key = keys.next();
                    sExtraUserData.put(key, extraData.get(key));
                }
            } catch (org.json.JSONException e) {
                // Keys copied before the failing put stay in the store, so a false result can
                // still leave a partial merge.
                return false;
            }
        }
        return true;
    }

    public static String getEmulatorInfo(Context context) {
        return NativeBridge.getDeviceInfo(context);
    }

    public static JSONArray getFrameInfo(Context context) {
        return NativeBridge.getAppList(context);
    }

    public static boolean isRoot(Context context) {
        return NativeBridge.isCompromised(context);
    }

    public static void initPermission(Activity activity) {
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        };
        List<String> mPermissionList = new LinkedList<>();
        // Below API 23 nothing is requested, because permissions are granted at install time
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permission);
                }
            }

            if (!mPermissionList.isEmpty()) {
                // Only missing permissions are asked for; the outcome arrives in the activity's
                // onRequestPermissionsResult under this request code.
                activity.requestPermissions(mPermissionList.toArray(new String[mPermissionList.size()]), 892746);
            }
        }
    }
}
