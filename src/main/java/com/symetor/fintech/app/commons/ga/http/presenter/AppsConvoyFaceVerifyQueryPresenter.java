/*
 * Extends HttpPresenter directly rather than GAHttpPresenter. It starts either a face-verify query
 * through FpApiHelper with request code 1, or a person check through TmaMgntApiHelper with a code
 * the caller chooses. Both requests report back to the same two callbacks, which never look at
 * requestCode. Success casts the result to AppsConvoyFaceVerifyQueryResponse and passes it to the
 * view. Failure tells the view without the error message.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.AppsConvoyFaceVerifyQueryRequest;
import com.symetor.fintech.app.commons.ga.http.bean.request.TmaMgnt0116RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsConvoyFaceVerifyQueryResponse;
import com.symetor.fintech.app.commons.ga.http.helper.FpApiHelper;
import com.symetor.fintech.app.commons.ga.http.helper.TmaMgntApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAppsConvoyFaceVerifyQueryView;
import com.symetor.fintech.app.commons.http.presenter.HttpPresenter;

public class AppsConvoyFaceVerifyQueryPresenter extends HttpPresenter<IAppsConvoyFaceVerifyQueryView> {

    public AppsConvoyFaceVerifyQueryPresenter(IAppsConvoyFaceVerifyQueryView view) {
        super(view);
    }

    /**
     * 请求一码通接口
     */
    public void validation(AppsConvoyFaceVerifyQueryRequest bean){
        // The request code is fixed at 1 and the bean is forwarded unchanged.
        FpApiHelper.getInstance().appsConvoyFaceVerifyQuery(1,this,bean);

    }
    /**
     * 人员认证
     */
    public void yanCaoValidation(int requestCode, TmaMgnt0116RequestBean bean){
        TmaMgntApiHelper.getInstance().tmaMgnt0116(requestCode, bean, this);

    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // A null result passes the cast and reaches the view as null. A result of any other type
        // throws ClassCastException here.
        mView.appsConvoyFaceVerifyQueryHttpSuccess((AppsConvoyFaceVerifyQueryResponse) result);
    }

    @Override
    public void onHttpFailure(int requestCode, String errorMsg) {
        super.onHttpFailure(requestCode, errorMsg);
        mView.appsConvoyFaceVerifyQueryHttpFailure();
    }
}
