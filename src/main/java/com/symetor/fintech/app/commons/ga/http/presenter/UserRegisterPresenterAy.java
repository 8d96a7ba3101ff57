/*
 * Registers a user through request 10016 and tells the IUserRegisterAy view that it succeeded,
 * without passing on the response body. needLogin returns false, and failures are handled by the
 * base class alone.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10016RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IUserRegisterAy;

/**
 * 用户注册的presenter
 */
public class UserRegisterPresenterAy extends GAHttpPresenter<IUserRegisterAy> {
    /**
     * 用户注册的code
     */
    public static final int USER_REGISTER = 10010;

    public UserRegisterPresenterAy(IUserRegisterAy view) {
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

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The response content is discarded; the view only learns that the call succeeded.
        mView.onUserRegisterSuccess();
    }
}
