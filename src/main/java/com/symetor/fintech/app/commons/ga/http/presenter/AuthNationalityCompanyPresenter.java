/*
 * Sends a GspUc70011 request through GspUcApiHelper under AUTH_NATIONALITY. On success, after the
 * base handling, it tells the view that the request went through, without passing any response
 * data. Failures are left entirely to the inherited handling.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc70011RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAuthNationalityCompany;

/**
 * 法人认证Presenter
 */
public class AuthNationalityCompanyPresenter extends GAHttpPresenter<IAuthNationalityCompany> {

    public static final int AUTH_NATIONALITY = 10086;

    public AuthNationalityCompanyPresenter(IAuthNationalityCompany mView) {
        super(mView);
    }

    public void authNationalityCompany(GspUc70011RequestBean bean) {
        // Each call reuses the same request code, so overlapping calls cannot be told apart in the
        // callback.
        GspUcApiHelper.getInstance().gspUc70011(bean, AUTH_NATIONALITY, this);
    }


    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        mView.onAuthNationalityCompanySuccess();
    }

}
