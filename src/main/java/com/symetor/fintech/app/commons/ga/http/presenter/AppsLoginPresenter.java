/*
 * Logs a user in through appsLoginNp with request code 0. On success it saves the returned token
 * and user info through UserInfoUtil and only then notifies the view. Failures skip the superclass
 * handler and pass the error message straight to the view. needLogin is overridden to return
 * false.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsLoginNpRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsLoginNpResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAppsLoginView;

public class AppsLoginPresenter extends GAHttpPresenter<IAppsLoginView> {

    public AppsLoginPresenter(IAppsLoginView view) {
        super(view);
    }

    /**
     * Returns false for this presenter, whose own request is the login that produces the token
     * saved below.
     */
    @Override
    public boolean needLogin() {
        return false;
    }


    public void login(AppsLoginNpRequestBean requestBean) {
        com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper.getInstance().appsLoginNp(requestBean, 0, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // The result is cast without a type check. Saving happens before loginHttpSeccess, so the
        // view can already read the stored token and user.
        AppsLoginNpResponseBean bean = (AppsLoginNpResponseBean) result;
        UserInfoResponseBean userInfoResponseBean = bean.getUserInfo();
        UserInfoUtil.saveUser(bean.getToken(), userInfoResponseBean);

        mView.loginHttpSeccess(bean);
    }

    @Override
    public void onHttpFailure(int requestCode, String errorMsg) {
        // Only the view hears about the failure; the superclass onHttpFailure is not called here.
        mView.loginHttpFailure(errorMsg);
    }

}
