/*
 * Sends the enterprise registration request through GspUcApiHelper.gspUc10017 under request code
 * 10017 and maps the helper's callbacks onto IRegisterView; needLogin reports false.
 */
package com.symetor.fintech.app.productions.sdga.ui.user.network;

import com.symetor.fintech.app.commons.ga.http.presenter.GAHttpPresenter;

/**
 * Description : 企业注册相关接口
 */

public class CompanyRegisterPresenter extends GAHttpPresenter<IRegisterView> {


    /**
     * request code
     */
    private static final int
            COMPANY_REGISTER = 10017;

    public CompanyRegisterPresenter(IRegisterView view) {
        super(view);
    }

    @Override
    protected boolean needLogin() {
        return false;
    }


    public void companyRegister(HnGspUc10017RequestBean bean) {

        GspUcApiHelper.getInstance().gspUc10017(bean, COMPANY_REGISTER, this);

    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // Any success, including a null result from the helper, triggers this callback; the result
        // itself is not read.
        mView.onCompanyRegisterSuccess();
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        // The helper reports server code TIMEEXPIRE01 with request code 81001 in place of 10017,
        // so only that case reaches the timeout callback.
        if (requestCode == 81001) {
            mView.onRegisterTimeOutFailure();
        }
    }
}
