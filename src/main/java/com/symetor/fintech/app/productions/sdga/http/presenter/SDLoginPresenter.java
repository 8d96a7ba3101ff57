/*
 * Fetches the logged-in user's info through P5ApiHelper with the fixed code 10086, then reports
 * the typed reply or the failure message to the login view.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import com.symetor.fintech.app.productions.sdga.http.bean.request.GspUc10006ExendRequestBean;
import com.symetor.fintech.app.productions.sdga.http.bean.response.GspUc10006ExtendResponseBean;
import com.symetor.fintech.app.productions.sdga.http.helper.P5ApiHelper;
import com.symetor.fintech.app.productions.sdga.http.viewinterface.ISDLoginView;

public class SDLoginPresenter extends SDGAHttpPresenter<ISDLoginView> {

    public SDLoginPresenter(ISDLoginView mView) {
        super(mView);
    }

    @Override
    protected boolean needLogin() {
        // Returning false stops SDGAHttpPresenter from clearing user data and opening the login
        // screen when this request fails.
        return false;
    }

    public void getUserInfo(GspUc10006ExendRequestBean requestBean) {
        P5ApiHelper.getInstance().getLoginInfo(requestBean, 10086, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        mView.loginSuccess((GspUc10006ExtendResponseBean) result);
    }

    @Override
    public void onHttpFailure(int requestCode, String failMsg) {
        // The base handler still shows the failure toast before loginFail runs.
        super.onHttpFailure(requestCode, failMsg);
        mView.loginFail(failMsg);
    }
}
