/*
 * Button callbacks for a permission prompt: cancel must be implemented, while the settings button
 * defaults to the dialog util's jumpSetting.
 */
package com.symetor.framework.permission;

import android.content.Context;

/**
 * 权限-提示弹窗按钮的点击回调类
 */

public abstract class OnCcbPermissionDialogClickListener {

    /**
     * 当用户选择取消后的callback方法
     */
    public abstract void onCancelClick();

    /**
     * 当用户选择设置后的callback方法，默认为跳转系统设置界面
     */
    public void onSettingClick(Context context) {
        CcbPermissionDialogUtil.getInstance().jumpSetting(context);
    }
}
