/*
 * Sends a logout request through GspUcApiHelper's gspUc30001 call under request code 1000, and
 * tells a UserLogoutViewAy when it succeeds. The reply body is never read. Failures get only the
 * base-class handling, because onHttpFailure is not overridden.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc30001RequestBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.UserLogoutViewAy;

public class LogoutPresenterAy extends GAHttpPresenter<UserLogoutViewAy> implements IUris {

    //退出登录
    private static final int REQUEST_CODE_USER_LOGOUT = 1000;


    public LogoutPresenterAy(UserLogoutViewAy view) {
        super(view);
    }

    public void userLogout(final GspUc30001RequestBean gspUc30001RequestBean){
        // The final modifier only stops the parameter from being reassigned inside this method.
        GspUcApiHelper.getInstance().gspUc30001(gspUc30001RequestBean, REQUEST_CODE_USER_LOGOUT,this);
    }


    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // Only request code 1000 reaches userlogoutSuccess; any other code does nothing.
        switch (requestCode) {
            //退出登录
            case REQUEST_CODE_USER_LOGOUT:
                mView.userlogoutSuccess();
                break;
        }
    }
}
