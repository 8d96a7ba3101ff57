package com.symetor.fintech.app.commons.http;

/**
 * 描述：发起网络请求的界面，由 HttpPresenter 驱动加载框、提示，并登记请求标记以便界面销毁时取消请求。
 */
public interface IHttpUiView {

    /**
     * 登记该界面发出的请求的标记
     */
    void setNetworkStackTag(int tag);

    /**
     * 显示加载框
     */
    void onHttpLoadingDialogShow();

    /**
     * 隐藏加载框
     */
    void onHttpLoadingDialogDismiss();

    /**
     * 显示提示
     */
    void showToast(String msg);
}
