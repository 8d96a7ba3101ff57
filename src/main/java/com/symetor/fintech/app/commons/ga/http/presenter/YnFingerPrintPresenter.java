/*
 * Sends three fingerprint requests through GspUcApiHelper: verify for login, switch, and close.
 * Each uses a request code chosen by the caller, and every outcome is reported to the view keyed
 * by that code. The isShow flag is true by default and is what showLoadingDialog returns, so
 * calling setShow(false) before a request turns off the loading dialog. Each sender logs the
 * bean's toString first, so a null bean throws before any request is made.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc60021RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc60022RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc60023RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IYnFingerPrintView;

public class YnFingerPrintPresenter extends GAHttpPresenter<IYnFingerPrintView>{
    /**
     * One flag is shared by all three requests and keeps its last set value until setShow is
     * called again.
     */
    boolean isShow = true;
    public YnFingerPrintPresenter(IYnFingerPrintView view) {
        super(view);
    }

    /**
     * 指纹验证交易
     */
    public void fingerLogin(int requestCode, GspUc60021RequestBean bean) {
        LogUtils.e(bean.toString());
        GspUcApiHelper.getInstance().gspUc60021(requestCode, YnFingerPrintPresenter.this, bean);
    }
    /**
     * 指纹开关
     */
    public void turnFinger(int requestCode, GspUc60022RequestBean bean) {
        LogUtils.e(bean.toString());
        GspUcApiHelper.getInstance().gspUc60022(requestCode, YnFingerPrintPresenter.this, bean);
    }

    /**
     * 关闭指纹
     */
    public void closeFinger(int requestCode, GspUc60023RequestBean bean) {
        LogUtils.e(bean.toString());
        GspUcApiHelper.getInstance().gspUc60023(requestCode, YnFingerPrintPresenter.this, bean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The null check on mView sits in both callbacks, so with no view attached the reply is
        // dropped after the base handling runs.
        if (mView != null){
            // The result is handed over as result.toString(), so a null result would throw here.
            mView.onFingerPrintSuccess(requestCode, result.toString());
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        if (mView != null){
            mView.onFingerPrintFailure(requestCode, type);
        }
    }

    @Override
    protected boolean showLoadingDialog() {
        return isShow;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
