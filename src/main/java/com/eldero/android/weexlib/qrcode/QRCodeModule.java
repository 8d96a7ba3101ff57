/*
 * Lets a Weex page start a QR scan. qrScan asks for camera permission through RxPermissions and,
 * once granted, opens CaptureActivity for a result; the module's onActivityResult then hands the
 * scanned text to the JS callback saved in mCallback. The permission subscription is kept in
 * mDisposable so onActivityDestroy can dispose it. qrScan must run before a result arrives, or
 * there is no callback to invoke.
 */
package com.eldero.android.weexlib.qrcode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.complat.widget.qrcode.activity.CaptureActivity;
import com.eldero.android.utils.ElderoCallback;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

/**
 * 启动扫码页面
 */
public class QRCodeModule extends WXModule {

    private Disposable mDisposable;
    /**
     * Holds the callback of the latest qrScan call; a second call replaces it, so only the latest
     * caller gets the scan result.
     */
    private JSCallback mCallback;

    //页面销毁时释放权限请求
    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @JSMethod
    public void qrScan(JSCallback callback) {
        mCallback = callback;
        // The instance context is cast to Activity because both RxPermissions and
        // startActivityForResult need one.
        Activity activity = (Activity) mWXSDKInstance.getContext();
        RxPermissions rxPermissions = new RxPermissions(activity);
        mDisposable = rxPermissions.request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
            if (aBoolean) {
                intentQRCode(activity);
            } else {
                ToastUtils.showShort("您已拒绝权限，无法使用二维码组件");
            }
        });
    }

    /**
     * 跳转到二维码扫描页面
     */
    private void intentQRCode(Activity activity) {
        Intent oIntent = new Intent(activity, CaptureActivity.class);
        // onActivityResult below does not compare this request code; it reacts to any RESULT_OK it
        // receives.
        activity.startActivityForResult(oIntent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            String scanResult = data.getStringExtra("SCAN_RESULT");
            // An OK result whose SCAN_RESULT extra is missing or empty shows a cancel toast and
            // leaves the callback uninvoked.
            if (TextUtils.isEmpty(scanResult)) {
                ToastUtils.showShort("已取消");
            } else {
                if (mCallback != null) {
                    mCallback.invoke(ElderoCallback.success(scanResult, "扫描成功！"));
                }
            }
        }
    }

}
