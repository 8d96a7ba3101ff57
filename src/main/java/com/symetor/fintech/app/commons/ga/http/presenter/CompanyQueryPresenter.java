/*
 * Queries company data via gspUc20003 with request code 0, using a token fetched from the router
 * each time a query starts. Success passes the untyped result to the view. Failure goes straight
 * to companyQueryHttpFail with the message and skips the base failure handler.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc20003RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICompanyQueryView;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

/**
 * 功能：企业查询 <br></br>
 */
public class CompanyQueryPresenter extends GAHttpPresenter<ICompanyQueryView> {

    public CompanyQueryPresenter(ICompanyQueryView mView) {
        super(mView);
    }
    public void companyQuery() {
        // The router value is cast to String; a non-String value throws ClassCastException, and a
        // null token is passed on as is.
        String token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();
        GspUc20003RequestBean requestBodyBean = new GspUc20003RequestBean(token);
        GspUcApiHelper.getInstance().gspUc20003(requestBodyBean, 0, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        mView.companyQueryHttpSuccess(result);
    }

    @Override
    public void onHttpFailure(int requestCode, String msg) {
        mView.companyQueryHttpFail(msg);
    }
}
