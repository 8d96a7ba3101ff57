package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.AppsBrushFaceLoginNpResquestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsBrushFaceLoginNpResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IFaceLoginView;

/**
 * Logs in with a face-recognition token through APPS/member/brushFaceLoginNP. Failures take the
 * shared path (a toast); only the success reaches the view.
 */
public class FaceLoginPresenter extends GAHttpPresenter<IFaceLoginView> {

    /**
     * Code 0. The success handler checks the result type instead of the code.
     */
    private static final int FACE_LOGIN_REQUEST_CODE = 0;

    public FaceLoginPresenter(IFaceLoginView view) {
        super(view);
    }

    /**
     * This is a login flow, so the request must be allowed to go out without an existing session.
     */
    @Override
    protected boolean needLogin() {
        return false;
    }

    public void faceLogin(AppsBrushFaceLoginNpResquestBean requestBean) {
        AppsApiHelper.getInstance().appsBrushFaceLoginNP(requestBean, FACE_LOGIN_REQUEST_CODE, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // A result of any other type is dropped without notice.
        if (mView != null && result instanceof AppsBrushFaceLoginNpResponseBean) {
            mView.faceLoginHttpSeccess((AppsBrushFaceLoginNpResponseBean) result);
        }
    }
}
