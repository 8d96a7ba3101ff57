/*
 * Intercepts service items for logged-in users whose face-handle flag is "00" and prepares face
 * verification. handle stores the activity, the item and the user info, creates a face-verify
 * query presenter that reports back to this object, and requests six runtime permissions through
 * EasyPermissions. Permission results go to EasyPermissions, which calls onPermissionsGranted or
 * onPermissionsDenied; checkMorePermissions sorts denials into continue, open-settings or
 * close-page. A successful face-verify query marks the item "01" and either notifies the callback
 * or reloads the item; failures show a toast and notify the callback.
 */
package com.symetor.fintech.app.productions.sdga.ui.jump;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsConvoyFaceVerifyQueryResponse;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.AppsConvoyFaceVerifyQueryPresenter;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAppsConvoyFaceVerifyQueryView;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.utils.service.LoadServicePresenter;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 校验办事项是否需要人脸认证，申请人脸认证所需权限
 */
public class LoadHnFaceFlagPresenter extends LoadServicePresenter implements EasyPermissions.PermissionCallbacks, IAppsConvoyFaceVerifyQueryView {
    /**
     * Set by handle and read by the permission and view methods, so handle must run before any of
     * them or they meet a null activity.
     */
    private GABaseActivity activity;
    private ServiceInfoResponseBean mBean;
    private AppsConvoyFaceVerifyQueryPresenter mAppsConvoyFaceVerifyQueryPresenter;
    /**
     * Optional; when null, a successful verification reloads the item through the activity instead
     * of notifying a caller.
     */
    private OnFaceVerifyCallback mFaceVerifyCallback;
    private UserInfoResponseBean userInfoResponseBean;

    /**
     * 是否匹配
     */
    @Override
    public boolean isFit(ServiceInfoResponseBean serviceInfoResponseBean) {
        // Both conditions are required; a logged-out user is never intercepted here even if the
        // item's flag is "00".
        return UserInfoUtil.isLogin() && serviceInfoResponseBean.getFaceHandleFlag().equals("00");
    }

    /**
     * 加载办事项
     */
    @Override
    public void handle(ServiceInfoResponseBean serviceInfoResponseBean, BaseActivity baseActivity) {
        LogUtils.e("办事项需要认证拦截：" + serviceInfoResponseBean.getMatter_name());
        // baseActivity must be a GABaseActivity; the cast throws ClassCastException for any other
        // BaseActivity.
        activity = (GABaseActivity) baseActivity;
        // 校验成功后加载办事项
        mBean = serviceInfoResponseBean;
        // Passing this registers the presenter as the view, so query results arrive in
        // appsConvoyFaceVerifyQueryHttpSuccess or appsConvoyFaceVerifyQueryHttpFailure.
        mAppsConvoyFaceVerifyQueryPresenter = new AppsConvoyFaceVerifyQueryPresenter(this);
        userInfoResponseBean = MemoryData.getInstance().getUserInfo();
        String[] permissions = new String[]{
                "android.permission.READ_EXTERNAL_STORAGE", // 读SD卡
                "android.permission.WRITE_EXTERNAL_STORAGE", // 写SD卡
                "android.permission.READ_PHONE_STATE", // 读取手机状态（获取手机识别码)
                "android.permission.CAMERA", // 打开相机
                "android.permission.ACCESS_COARSE_LOCATION", // 定位
                "android.permission.RECORD_AUDIO", // 录音
        };
        // Request code 1 is echoed back to the permission callbacks; no refuse tips are passed, so
        // the default rationale dialog is used.
        accessPermissions("获取相关权限", 1, permissions);
    }

    /**
     * 申请权限
     *
     * @param title                  标题
     * @param permissionsrequestCode 权限申请标识符
     * @param permissions            权限组
     * @param refuseTip              提示语
     */
    public void accessPermissions(String title, int permissionsrequestCode, String[] permissions, String... refuseTip) {
        // A null or empty title falls back to the default prompt text.
        title = title == null || "".equals(title) ? "获取相关权限" : title;
        // If every permission is already granted, no request is made and the success path runs at
        // once.
        boolean isGranted = EasyPermissions.hasPermissions(activity, permissions);
        if (isGranted) {
            authorizationSuccessful();
        } else {
            // Custom dialog buttons need at least two tips, negative first and positive second; a
            // single tip is ignored and the default request is used.
            if (refuseTip != null && refuseTip.length > 1) {// 没有权限，提示语显示在系统权限上
                EasyPermissions.requestPermissions(new PermissionRequest.Builder(activity, permissionsrequestCode, permissions)
                        .setRationale(title)
                        .setNegativeButtonText(refuseTip[0])
                        .setPositiveButtonText(refuseTip[1])
                        .build());
            } else {
                EasyPermissions.requestPermissions(activity, title, permissionsrequestCode, permissions);
            }
        }
    }

    /**
     * 授权成功
     */
    private void authorizationSuccessful() {
    }

    /**
     * 获取人脸结果回调
     */
    @Override
    public void appsConvoyFaceVerifyQueryHttpSuccess(AppsConvoyFaceVerifyQueryResponse body) {
        // Only code "0" counts as success; any other code takes the failure path with the same
        // toast as a network failure.
        if ("0".equals(body.getCode())) {
            // Changing the flag to "01" makes isFit return false for this item, so this presenter
            // no longer matches it when it is loaded again.
            mBean.setFaceHandleFlag("01");
            if (mFaceVerifyCallback != null) {
                mFaceVerifyCallback.onFaceVerifySuccess();
            } else {
                activity.loadService(mBean);
            }
        } else {
            showToast("人脸认证失败，请稍候再试");
            if (mFaceVerifyCallback != null) {
                mFaceVerifyCallback.onFaceVerifyFailure();
            }
        }
    }

    public void setFaceVerifyCallback(OnFaceVerifyCallback faceVerifyCallback) {
        mFaceVerifyCallback = faceVerifyCallback;
    }

    @Override
    public void appsConvoyFaceVerifyQueryHttpFailure() {
        showToast("人脸认证失败，请稍候再试");
        if (mFaceVerifyCallback != null) {
            mFaceVerifyCallback.onFaceVerifyFailure();
        }
    }

    @Override
    public void setNetworkStackTag(int tag) {
        activity.setNetworkStackTag(tag);
    }

    @Override
    public void onHttpLoadingDialogShow() {
        activity.onHttpLoadingDialogShow();
    }

    @Override
    public void onHttpLoadingDialogDismiss() {
        activity.onHttpLoadingDialogDismiss();
    }

    @Override
    public void showToast(String type) {
        activity.showToast(type);
    }

    /**
     * 获取权限成功回调
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        authorizationSuccessful();
    }

    /**
     * 获取权限失败回调
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Example: CAMERA and RECORD_AUDIO denied, with the system still willing to ask again for
        // CAMERA, gives 112 and the page closes; if neither can be asked again, 111 shows the
        // settings dialog.
        int Type = checkMorePermissions(activity, perms);
        LogUtils.e("权限code", Type + "");
        switch (Type) {
            case 110://没有被拒绝的权限
                authorizationSuccessful();
                break;
            case 111://引导前往设置打开权限
                new AppSettingsDialog.Builder(activity)
                        .setTitle("禁止必要权限将会影响功能的正常使用，请前往手机设置打开。")
                        .setNegativeButton("关闭页面").setPositiveButton("前往打开").setRationale(" ")
                        .build()
                        .show();
                break;
            case 112://权限申请失败
                activity.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the raw result to EasyPermissions, which splits it into granted and denied lists
        // and calls the two callbacks above on this object.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 校验多个权限是否勾选 禁止后不在询问
     *
     * @param context        当前Acitivty上下文环境
     * @param permissionList 请求的权限列表
     * @return 110.没有被拒绝的权限   111.需前往设置打开   112.权限申请失败
     */
    private int checkMorePermissions(Context context, List<String> permissionList) {
        // A null or empty denial list means nothing was refused, so 110 lets the flow continue.
        if (permissionList == null || permissionList.size() == 0) {
            return 110;
        }
        boolean isFirstNeed = true;
        // 只要有一个权限仍可再次询问，就视为申请失败；全部禁止不再询问时提示前往设置
        for (int i = 0; i < permissionList.size(); i++) {
            String permission = permissionList.get(i);
            // The scan stops at the first permission for which the system still shows a rationale;
            // only when none does is the denial treated as permanent.
            if (judgePermission(context, permission)) {
                isFirstNeed = false;
                break;
            }
        }
        if (isFirstNeed) {
            // 需前往设置打开
            return 111;
        } else {
            // 权限申请失败
            return 112;
        }
    }

    /**
     * 判断是否应向用户说明申请该权限的理由
     *
     * @param context    上下文环境
     * @param permission 权限
     * @return 需要说明理由返回true，否则返回false
     */
    private boolean judgePermission(Context context, String permission) {
        // shouldShowRequestPermissionRationale returns false once the user has chosen not to be
        // asked again; context must be an Activity for the cast.
        return ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission);
    }


    /**
     * Lets a caller react to the face-verify result in place of the default reload; it is set
     * through setFaceVerifyCallback.
     */
    public interface OnFaceVerifyCallback {
        void onFaceVerifySuccess();

        void onFaceVerifyFailure();
    }
}
