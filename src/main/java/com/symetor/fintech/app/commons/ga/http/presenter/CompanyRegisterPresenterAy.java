/*
 * Registers a company with the GspUc10017 call under request code 0 and reports success to the
 * view without any reply data. needLogin is overridden to return false. There is no failure
 * override, so failures are left to the base presenter.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10017RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICompanyRegisterViewAy;

public class CompanyRegisterPresenterAy extends GAHttpPresenter<ICompanyRegisterViewAy> {

    public CompanyRegisterPresenterAy(ICompanyRegisterViewAy mView) {
        super(mView);
    }

    @Override
    protected boolean needLogin() {
        return false;
    }

    public void companyRegister(GspUc10017RequestBean requestBodyBean) {
        GspUcApiHelper.getInstance().gspUc10017(requestBodyBean, 0, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        mView.onCompanyRegisterSuccess();
    }
}
