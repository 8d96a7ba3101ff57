/*
 * Sends one of two scan-login requests with a request code chosen by the caller and reports the
 * outcome to the view under that same code. Login is not required for these calls, and both
 * callbacks skip the view when mView is null.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc00010RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc00017RequestBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IScanLoginView;

public class ScanLoginPresenter extends GAHttpPresenter<IScanLoginView> implements IUris {

    @Override
    protected boolean needLogin() {
        return false;
    }

    public ScanLoginPresenter(IScanLoginView view) {
        super(view);
    }

    /**
     * The request code is passed through unchanged, so callers of scanLogin and scanLoginFP should
     * use different codes to tell the responses apart.
     */
    public void scanLogin(int requestCode, GspUc00010RequestBean requestBean) {
        GspUcApiHelper.getInstance().gspUc00010(requestCode, this, requestBean);
    }

    public void scanLoginFP(int requestCode, GspUc00017RequestBean requestBean) {
        GspUcApiHelper.getInstance().fpUc00017(requestCode, this, requestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        if (null != mView) {
            mView.scanLoginSuccess(requestCode, result);
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        if (null != mView) {
            mView.scanLoginFail(requestCode);
        }
    }
}
