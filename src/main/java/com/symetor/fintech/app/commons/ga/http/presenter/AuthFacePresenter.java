/*
 * Submits a face check request through GspMngApiHelper. After the base handling, it passes
 * whatever object comes back to the view unchanged.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspHeMng10002RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspMngApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAuthFaceView;

public class AuthFacePresenter extends GAHttpPresenter<IAuthFaceView> {

    public AuthFacePresenter(IAuthFaceView mView) {
        super(mView);
    }

    public void authFace(GspHeMng10002RequestBean gspHeMng10002RequestBean) {
        // Request code 0 is fixed because this presenter issues only this one request and never
        // reads the code in its callbacks.
        GspMngApiHelper.getInstance().gspMng10002(gspHeMng10002RequestBean, 0, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        mView.authFaceSuccess(result);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // Failures stop at the base handling; the view gets no failure call from here.
        super.onHttpFailure(requestCode, type);
    }
}
