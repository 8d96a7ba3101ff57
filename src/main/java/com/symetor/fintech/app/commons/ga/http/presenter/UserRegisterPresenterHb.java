/*
 * Handles three sign-up paths for the HB variant: phone registration through 10016, Alipay
 * registration through 60006 and WeChat login through 11002, each tagged with its own request
 * code. onHttpSuccess routes by that code to a matching view callback with a typed response. Every
 * failure, whichever request caused it, goes to the single onUserRegisterFaile callback after base
 * handling.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10016RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc11002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc60006RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc11002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc60006ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IUserRegisterHb;

/**
 * 用户注册的presenter
 */
public class UserRegisterPresenterHb extends GAHttpPresenter<IUserRegisterHb> {
    /**
     * 用户注册的code
     */
    public static final int USER_REGISTER = 10010;
    /**
     * Codes 10010, 10011 and 10012 must stay distinct, because onHttpSuccess chooses the view
     * callback by them.
     */
    public static final int ALPY_REGISTER = 10011;
    public static final int WX_REGISTER = 10012;

    public UserRegisterPresenterHb(IUserRegisterHb view) {
        super(view);
    }

    @Override
    protected boolean needLogin() {
        return false;
    }

    /**
     * 用户注册
     *
     * @param bean
     */
    public void userRegister(GspUc10016RequestBean bean) {
        GspUcApiHelper.getInstance().gspUc10016(bean, USER_REGISTER, this);
    }

    /**
     * 支付宝注册
     *
     * @param bean
     */
    public void alpyRegister(GspUc60006RequestBean bean) {
        GspUcApiHelper.getInstance().gspUc60006(bean, ALPY_REGISTER, this);
    }

    /**
     * 微信登录
     *
     * @param bean
     */
    public void loginByWX(GspUc11002RequestBean bean){
        GspUcApiHelper.getInstance().gspUc11002(bean, WX_REGISTER, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // For example, a response tagged 10011 reaches alpyRegisterSuccess; a response with an
        // unknown code is dropped by the default case.
        switch (requestCode) {
            case USER_REGISTER:
                mView.onUserRegisterSuccess();
                break;
            case ALPY_REGISTER:
                // The cast assumes the helper has parsed the Alipay response into a
                // GspUc60006ResponseBean.
                mView.alpyRegisterSuccess((GspUc60006ResponseBean) result);
                break;
            case WX_REGISTER:
                // WeChat login responses, tagged WX_REGISTER, go to tencentLoginSuccess.
                mView.tencentLoginSuccess((GspUc11002ResponseBean) result);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        // From this callback the view cannot tell which of the three requests failed.
        mView.onUserRegisterFaile(type);
    }
}
