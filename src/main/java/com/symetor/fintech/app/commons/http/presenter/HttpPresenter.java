/*
 * Ties the HTTP callback lifecycle to a view. The presenter tags the view with its own hash code,
 * shows a loading dialog when a request starts, hides it when the request finishes, and shows
 * failure messages as a toast. One flag turns both the dialog and the failure toast on or off.
 * Success handling is left empty for subclasses to override.
 */
package com.symetor.fintech.app.commons.http.presenter;

import com.symetor.fintech.app.commons.http.HttpCallback;
import com.symetor.fintech.app.commons.http.IHttpUiView;

/**
 * 描述：
 * p层Base http，封装一次回调
 */
public abstract class HttpPresenter<V extends IHttpUiView>
        extends BasePresenter<V> implements HttpCallback {

    private boolean isShowLoading = true;

    public HttpPresenter(V view) {
        super(view);
        // Runs after super(view) has set mView, and passes this presenter instance's hash code to
        // the view as its network stack tag.
        mView.setNetworkStackTag(hashCode());
    }

    @Override
    public void onHttpStart() {
        if (showLoadingDialog()) mView.onHttpLoadingDialogShow();
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
    }

    @Override
    public void onHttpFailure(int requestCode, String msg) {
        if (showFailToast())
            mView.showToast(msg);
    }

    @Override
    public void onHttpFinished(int requestCode) {
        if (showLoadingDialog()) mView.onHttpLoadingDialogDismiss();
    }

    /**
     * 设置是否显示Loading框
     */
    public void setShowLoading(boolean showLoading) {
        isShowLoading = showLoading;
    }

    /**
     * 是否显示对话框，默认显示
     */
    protected boolean showLoadingDialog() {
        return isShowLoading;
    }

    /**
     * 是否显示提示
     */
    protected boolean showFailToast() {
        // Reads the same flag as showLoadingDialog, so setShowLoading(false) also hides failure
        // toasts unless a subclass overrides this method.
        return isShowLoading;
    }
}
