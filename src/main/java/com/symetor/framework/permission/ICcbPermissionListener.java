package com.symetor.framework.permission;

/**
 * desc ：相关权限监听器
 */
public interface ICcbPermissionListener {
    /**
     * 申请成功
     *
     * @param permissions 申请成功的权限，可多个
     */
    void onPermissionRequestSuccess(String... permissions);

    /**
     * 申请失败
     *
     * @param permissions 申请失败的权限，可多个
     */
    void onPermissionRequestFailed(String... permissions);
}
