/*
 * Sends a real-person face verification request and turns its outcome into one of two view
 * callbacks that carry no arguments. faceAuth issues the call with request code 0. Both callbacks
 * run the superclass handling first and then notify the view, which receives neither the result
 * data nor the failure type.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc03003RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IRealPersonFaceAuthView;

/**
 * @description 实人认证人脸校验
 */
public class RealPersonFaceAuthPresenter extends GAHttpPresenter<IRealPersonFaceAuthView> {

    public RealPersonFaceAuthPresenter(IRealPersonFaceAuthView view){
        super(view);
    }

    /**
     * 实人认证人脸校验
     * @param gspUc03003RequestBean
     */
    public void faceAuth(GspUc03003RequestBean gspUc03003RequestBean){
        GspUcApiHelper.getInstance().gspUc03003(0,this,gspUc03003RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        mView.faceAuthSuccess();
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        mView.faceAuthFailure();
    }
}
