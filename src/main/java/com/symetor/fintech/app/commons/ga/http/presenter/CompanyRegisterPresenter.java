/*
 * Registers a company through either gspUc20001 or gspUc20041, and overrides needLogin to return
 * false. Both calls use request code 0, so onHttpSuccess cannot tell them apart. Every result is
 * cast to AppsLoginNpResponseBean for onCompanyRegisterSuccess. Failures reach only the base
 * presenter's handler.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc20001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc20041RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsLoginNpResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICompanyRegisterView;

public class CompanyRegisterPresenter extends GAHttpPresenter<ICompanyRegisterView> {

    public CompanyRegisterPresenter(ICompanyRegisterView mView) {
        super(mView);
    }
    @Override
    protected boolean needLogin() {
        return false;
    }
    public void companyRegister(GspUc20001RequestBean requestBodyBean) {
        GspUcApiHelper.getInstance().gspUc20001(requestBodyBean, 0, this);
    }

    public void companyRegisterNew(GspUc20041RequestBean bean){
        GspUcApiHelper.getInstance().gspUc20041(bean,0,this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // A result of another type throws ClassCastException here, after the base handler has run.
        mView.onCompanyRegisterSuccess((AppsLoginNpResponseBean)result);
    }
}
