/*
 * Sends the newer password reset through GspUcApiHelper.gspUc10022 and, on success, calls the
 * view's parameterless passwordForgetSuccess. needLogin returns false, so no signed-in session is
 * required.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10022RequestBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.PasswordForgetViewAy;

/**
 * 忘记密码(重置密码之前的验证,用户登录状态下的修改密码) -- 新的云门户修改密码流程
 */
public class PasswordForgetPresenterAy extends GAHttpPresenter<PasswordForgetViewAy> implements IUris {

    /**
     * The value 1000 also appears in other presenters here; it only has to differ among this
     * presenter's own requests.
     */
    private static final int REQUEST_CODE_PASSWORD_FORGET = 1000;


    /**
     * 网络请求是否需要登录不需要.
     */
    @Override
    protected boolean needLogin() {
        return false;
    }

    public PasswordForgetPresenterAy(PasswordForgetViewAy view){
        super(view);
    }

    /***
     * 重置密码
     */
    public void passwordForget( GspUc10022RequestBean gspUc10022RequestBean ) {
        GspUcApiHelper.getInstance().gspUc10022(gspUc10022RequestBean, REQUEST_CODE_PASSWORD_FORGET, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        switch (requestCode){
            case REQUEST_CODE_PASSWORD_FORGET:
                // The reply body is not read, so the view learns only that the request succeeded.
                mView.passwordForgetSuccess();
                break;
        }
    }
}
