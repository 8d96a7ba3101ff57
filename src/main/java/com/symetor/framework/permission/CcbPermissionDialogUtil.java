package com.symetor.framework.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.symetor.framework.util.CcbLogger;

/**
 * 权限被拒绝后的提示框，以及跳转到系统设置页。
 */
public class CcbPermissionDialogUtil {

    private static final String TAG = CcbPermissionDialogUtil.class.getSimpleName();
    private static CcbPermissionDialogUtil instance;

    private CcbPermissionDialogUtil() {
    }

    public static synchronized CcbPermissionDialogUtil getInstance() {
        if (instance == null) {
            instance = new CcbPermissionDialogUtil();
        }
        return instance;
    }

    /** 提示用户到设置中打开被拒绝的权限；listener为null时“去设置”直接打开应用设置页 */
    public void showPermissionDeniedDialog(final Context context, final OnCcbPermissionDialogClickListener listener,
                                           String... permissionNames) {
        if (context == null) {
            return;
        }
        StringBuilder names = new StringBuilder();
        if (permissionNames != null) {
            for (String name : permissionNames) {
                if (names.length() > 0) {
                    names.append("、");
                }
                names.append(name);
            }
        }
        try {
            new AlertDialog.Builder(context)
                    .setTitle("权限申请")
                    .setMessage("当前功能需要以下权限：" + names + "。请在设置中开启。")
                    .setCancelable(false)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (listener != null) {
                                listener.onCancelClick();
                            }
                        }
                    })
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (listener != null) {
                                listener.onSettingClick(context);
                            } else {
                                jumpSetting(context);
                            }
                        }
                    })
                    .show();
        } catch (Exception e) {
            CcbLogger.warn(TAG, "showPermissionDeniedDialog failed", e);
        }
    }

    /** 打开本应用的系统设置页 */
    public void jumpSetting(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** 打开“安装未知应用”授权页（Android 8.0起） */
    public void jumpInstallApkPermissionSetting(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        } else {
            jumpSetting(activity);
        }
    }
}
