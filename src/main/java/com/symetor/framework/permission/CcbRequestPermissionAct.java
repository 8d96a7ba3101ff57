/*
 * A translucent, portrait-locked activity that does the actual asking: it reads the permission
 * array, tip and fullscreen flag from the helper's intent, then either shows a dialog for the
 * install-packages permission or calls the runtime permission request. Each result callback
 * finishes the activity and forwards the outcome to the listener it fetches from the helper
 * singleton at that moment, so whichever listener was registered last receives it.
 */
package com.symetor.framework.permission;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.ui.skin.CcbSkinColorTool;
import com.symetor.framework.ui.widget.CcbDialog;
import com.symetor.framework.util.CcbUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * desc   :权限申请过程中使用的eab act
 */
public class CcbRequestPermissionAct extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        //判断当前act是否为全屏，申请权限过程中当前为透明act，如果fullscreen则在申请过程中也为全屏显示
        boolean isFullscreen = intent.getBooleanExtra(CcbPermissionHelper.BUNDLE_IS_FULLSCREEN, false);
        // Fullscreen callers get the platform's fullscreen translucent theme; the others get the
        // app's translucent theme plus skin colors.
        if (isFullscreen) {
            setTheme(android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        } else {
            setTheme(R.style.CcbAppBaseTheme_Translucent);
            // Status bar color and task description are only set on API 21 and above, where these
            // calls exist.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//版本号 21
                //设置状态栏颜色
                getWindow().setStatusBarColor(CcbSkinColorTool.getInstance().getSkinColor());
                //设置任务栏颜色
                ActivityManager.TaskDescription taskDescription = new ActivityManager.TaskDescription(null, null, CcbSkinColorTool.getInstance().getPressedColor());
                setTaskDescription(taskDescription);
            }
        }
        // Runs after setTheme so that the chosen theme applies to the window.
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(new View(this));  //需要设置透明背景,否侧会闪现一下黑色背景

        if (intent == null) {
            finish();
            return;
        } else {
            final String[] permissions = intent.getStringArrayExtra(CcbPermissionHelper.BUNDLE_PERMISSION);

            // A missing or empty array finishes the activity without calling the listener at all.
            if (permissions == null || permissions.length == 0) {
                finish();
                return;
            }
            //此处判断是否包含有安装授权
            if (Arrays.asList(permissions).contains(Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
                String tip = intent.getStringExtra(CcbPermissionHelper.BUNDLE_REQUEST_INSTALL_PERMISSION_TIP);
                // Falls back to a built-in message when the helper passed a null or empty tip.
                if (TextUtils.isEmpty(tip)) {
                    tip = "请先在手机系统设置中允许中国建设银行安装其他应用";
                }
                // Cancel dismisses the dialog, finishes the activity and reports the whole array
                // as failed.
                CcbDialog.showDialog(this, "", tip, "取消", new CcbDialog.OnClickListenerDelegate() {
                    @Override
                    public void clickDelegate(Dialog dialog) {
                        dialog.dismiss();
                        CcbRequestPermissionAct.this.finish();
                        ICcbPermissionListener listener = CcbPermissionHelper.getInstance().getListener();
                        if (listener != null) {
                            //申请权限失败
                            listener.onPermissionRequestFailed(permissions);
                        }
                    }
                }, "去设置", new CcbDialog.OnClickListenerDelegate() {
                    @Override
                    public void clickDelegate(Dialog dialog) {
                        // The dialog and the activity stay open here; the settings result is
                        // handled in onActivityResult.
                        CcbPermissionDialogUtil.getInstance().jumpInstallApkPermissionSetting(CcbRequestPermissionAct.this);
                    }
                });
            } else {
                //在act中调用申请权限方法
                ActivityCompat.requestPermissions(this, permissions, CcbPermissionHelper.PERMISSION_REQUEST_CODE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying the helper's request code is treated as the outcome of the
        // install-permission request.
        finish();
        if (requestCode == CcbPermissionHelper.PERMISSION_REQUEST_CODE) {
            ICcbPermissionListener listener = CcbPermissionHelper.getInstance().getListener();
            if (listener != null) {
                // Only install-packages is reported, whatever array was requested; success needs
                // both RESULT_OK and a positive permission check.
                String permission = Manifest.permission.REQUEST_INSTALL_PACKAGES;
                if (resultCode == Activity.RESULT_OK && CcbUtils.hasAppPermission(permission)) {
                    listener.onPermissionRequestSuccess(permission);
                } else {
                    listener.onPermissionRequestFailed(permission);
                }
            }
        }

    }

    //申请权限完成后的callback方法
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        finish();
        if (requestCode == CcbPermissionHelper.PERMISSION_REQUEST_CODE) {
            //申请失败的权限
            List<String> failPermissions = new ArrayList<>();
            //申请成功的权限
            List<String> successPermissions = new ArrayList<>();
            // grantResults is parallel to permissions by index, e.g. {CAMERA, LOCATION} with
            // {GRANTED, DENIED} gives a failed callback with LOCATION, then a success callback
            // with CAMERA.
            for (int i = 0, count = permissions.length; i < count; i++) {
                String permission = permissions[i];
                int result = grantResults[i];
                if (result == PackageManager.PERMISSION_GRANTED) {
                    successPermissions.add(permission);
                } else {
                    failPermissions.add(permission);
                }
            }
            //用户操作完成后通知listener去做处理
            ICcbPermissionListener listener = CcbPermissionHelper.getInstance().getListener();
            // The failure callback fires before the success callback, each only when its list is
            // non-empty; an interrupted request with empty arrays therefore triggers neither.
            if (listener != null) {
                //处理申请失败的权限
                if (failPermissions.size() > 0) {
                    listener.onPermissionRequestFailed(failPermissions.toArray(new String[failPermissions.size()]));
                }
                //处理申请成功的权限
                if (successPermissions.size() > 0) {
                    listener.onPermissionRequestSuccess(successPermissions.toArray(new String[successPermissions.size()]));
                }
            }
        }
    }
}
