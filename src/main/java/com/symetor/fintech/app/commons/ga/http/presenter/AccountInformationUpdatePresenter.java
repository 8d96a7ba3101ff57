/*
 * Sends an account-information update through GspUcApiHelper. When the request succeeds it tells
 * the view, and the response body is ignored.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10101RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAccountInformationUpdateView;

public class AccountInformationUpdatePresenter extends GAHttpPresenter<IAccountInformationUpdateView> {

    public AccountInformationUpdatePresenter(IAccountInformationUpdateView iAccountInformationUpdateView) {
        super(iAccountInformationUpdateView);
    }

    public void accountInformationUpdate(GspUc10101RequestBean requestBodyBean){
        // The argument order here is bean, request code 0, then callback, which differs from the
        // helpers that take the code first.
        GspUcApiHelper.getInstance().gspUc10101(requestBodyBean,0,this);
    }


    /**
     * Runs the base success handling first, then notifies the view without reading result.
     */
    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        mView.onAccountInformationUpdateSuccess();
    }

}
