/*
 * Offers two password-reset calls, gspUc01006ForAy and gspUc01010, that share one request code. A
 * success from either is cast to AppsLoginNpResponseBean and passed to the same view callback.
 * needLogin returns false, so the reset can run without a signed-in user. Because the code is
 * shared, the view cannot tell which of the two calls finished.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc01006RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc01010RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsLoginNpResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.PasswordForgetView;

public class PasswordForgetPresenter extends GAHttpPresenter<PasswordForgetView> implements IUris {

    /**
     * Shared by both reset methods; onHttpSuccess has a single branch for it.
     */
    private static final int REQUEST_CODE_PASSWORD_FORGET = 1000;

    /**
     * 网络请求是否需要登录不需要.
     */
    @Override
    protected boolean needLogin() {
        return false;
    }

    public PasswordForgetPresenter(PasswordForgetView view){
        super(view);
    }

    /***
     * 重置密码
     */
    public void passwordForget(GspUc01006RequestBean gspUc01006RequestBean) {
        GspUcApiHelper.getInstance().gspUc01006ForAy(REQUEST_CODE_PASSWORD_FORGET, this,gspUc01006RequestBean);
    }

    /***
     * 重置密码(gspUc01010 接口)
     */
    public void passwordForgetNew(GspUc01010RequestBean gspUc01010RequestBean) {
        // Uses the same request code as passwordForget, so this reply lands in the same branch.
        GspUcApiHelper.getInstance().gspUc01010(REQUEST_CODE_PASSWORD_FORGET, this, gspUc01010RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        switch (requestCode){
            case REQUEST_CODE_PASSWORD_FORGET:
                // Both gspUc01006ForAy and gspUc01010 read their reply as this bean type.
                AppsLoginNpResponseBean appsLoginNpResponseBean = (AppsLoginNpResponseBean)result;
                mView.passwordForgetSuccess(appsLoginNpResponseBean);
                break;
        }
    }
}
