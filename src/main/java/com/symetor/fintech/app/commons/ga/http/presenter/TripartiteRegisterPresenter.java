/*
 * Sends a gspUc11001 registration request with code 0. Success runs only the base handling, and no
 * view method is called here.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc11001RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICompanyRegisterView;

public class TripartiteRegisterPresenter extends GAHttpPresenter<ICompanyRegisterView> {

    public TripartiteRegisterPresenter(ICompanyRegisterView view) {
        super(view);
    }

    /**
     * 第三方注册
     */
    public void tripartiteRegister(GspUc11001RequestBean requestBodyBean) {
        // This helper method takes the body first, then the code and the callback.
        GspUcApiHelper.getInstance().gspUc11001(requestBodyBean, 0, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
    }
}
