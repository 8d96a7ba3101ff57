/*
 * Presenter that registers itself with IStartFingerprintView at construction and calls the view's
 * onSuccess for any successful HTTP reply, whatever its request code.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.viewinterface.IStartFingerprintView;

public class StartFingerprintPresenter extends GAHttpPresenter<IStartFingerprintView> {

    /***
     * 构造方法
     * @param iView
     */
    public StartFingerprintPresenter(IStartFingerprintView iView) {
        super(iView);
        // The view may be null, so registration is skipped in that case; otherwise the view holds
        // a reference to this presenter.
        if(mView != null) {
            mView.setPresenter(this);
        }
    }


    public void start(){
    }



    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        mView.onSuccess();
    }
}
