/*
 * Sends the older-flow password reset through GspUcApiHelper.gspUc01006 and tells the view when it
 * succeeds, with needLogin returning false so no signed-in session is required.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc01006RequestBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.PasswordForgetOldView;

/**
 * 忘记密码 Presenter(重置密码之前的验证,用户登录状态下的修改密码) --旧的流程
 */
public class PasswordForgetOldPresenter  extends GAHttpPresenter<PasswordForgetOldView> implements IUris {

    private static final int REQUEST_CODE_PASSWORD_FORGET_OLD = 10086;


    /**
     * 网络请求是否需要登录不需要.
     */
    @Override
    protected boolean needLogin() {
        // Answers false, so the base presenter treats this flow as one that does not need a
        // logged-in user.
        return false;
    }

    public PasswordForgetOldPresenter(PasswordForgetOldView view){
        super(view);
    }

    /***
     * 重置密码
     */
    public void passwordForget(GspUc01006RequestBean gspUc01006RequestBean) {
        GspUcApiHelper.getInstance().gspUc01006(REQUEST_CODE_PASSWORD_FORGET_OLD, this,gspUc01006RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        switch (requestCode){
            case REQUEST_CODE_PASSWORD_FORGET_OLD:
                // The reply body is not read; only the matching request code triggers the success
                // callback.
                mView.passwordForgetSuccessOld();
                break;
        }
    }
}
