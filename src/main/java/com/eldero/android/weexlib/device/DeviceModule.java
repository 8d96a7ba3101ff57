/*
 * Answers Weex queries about the device: a UUID read through PhoneUtils after a runtime
 * phone-state permission request, the network type, the model name and a fixed platform string.
 * Every answer goes through the success helper. The only state kept is the permission
 * subscription, which is disposed when the activity is destroyed.
 */
package com.eldero.android.weexlib.device;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import com.eldero.android.complat.utils.NetworkUtils;
import com.eldero.android.complat.utils.PhoneUtils;
import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.utils.ElderoCallback;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

public class DeviceModule extends WXModule {

    /**
     * Holds only the latest deviceUUID subscription, because each call overwrites it, so
     * onActivityDestroy disposes just that one.
     */
    private Disposable mDisposable;

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        if (mDisposable != null){
            mDisposable.dispose();
        }
    }

    @JSMethod
    public void deviceUUID(JSCallback callback) {
        // Without a context no permission request is made and nothing is returned.
        if (mWXSDKInstance.getContext() != null) {
            Activity activity = (Activity) mWXSDKInstance.getContext();
            RxPermissions rxPermissions = new RxPermissions(activity);
            mDisposable = rxPermissions.request(Manifest.permission.READ_PHONE_STATE).subscribe(aBoolean -> {
                // On denial only a toast is shown, so the callback is never invoked and the page
                // gets no answer.
                if (aBoolean) {
                    String deviceid = PhoneUtils.getPhoneIMEI();
                    success(deviceid, "设备uuid", callback);
                }else{
                    ToastUtils.showShort("您已拒绝权限，无法使用该组件");
                }
            });
        }
    }

    @JSMethod
    public void networkStatus(JSCallback callback) {
        String type = NetworkUtils.getNetworkType();
        success(type, "网络状态", callback);
    }

    @JSMethod
    public void deviceModel(JSCallback callback) {
        String model = Build.MODEL;
        success(model, "设备型号", callback);
    }

    @JSMethod
    public void deviceType(JSCallback callback) {
        // A constant, not read from the system.
        success("android", "设备型号", callback);
    }

    private void success(Object object, String message, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ElderoCallback.success(object, message));
        }
    }

}
