/*
 * Sends the personal registration request through GspUcApiHelper.gspUc10016 under request code
 * 10010 and maps the helper's callbacks onto IRegisterView; needLogin reports false.
 */
package com.symetor.fintech.app.productions.sdga.ui.user.network;

import com.symetor.fintech.app.commons.ga.http.presenter.GAHttpPresenter;

/**
 * Description : 用户注册相关接口
 */

public class UserRegisterPresenter extends GAHttpPresenter<IRegisterView> {


    /**
     * request code
     */
    private static final int
            USER_REGISTER = 10010;

    public UserRegisterPresenter(IRegisterView view) {
        super(view);
    }

    @Override
    protected boolean needLogin() {
        return false;
    }


    public void userRegister(HnGspUc10016RequestBean bean) {

        GspUcApiHelper.getInstance().gspUc10016(bean, USER_REGISTER, this);

    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        mView.onUserRegisterSuccess();
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // The helper turns server error code REGISTEDCODE into this marker. The check runs first,
        // and a match goes only to onAlreadyRegistered, skipping the parent's failure handling.
        if (GspUcApiHelper.REGISTEDCODE_REGISTERED.equals(type)) {
            mView.onAlreadyRegistered();
        } else {
            super.onHttpFailure(requestCode, type);
            // The helper reports TIMEEXPIRE01 with request code 81001 instead of 10010.
            if (requestCode == 81001) {
                mView.onRegisterTimeOutFailure();
            }
        }
    }

}
