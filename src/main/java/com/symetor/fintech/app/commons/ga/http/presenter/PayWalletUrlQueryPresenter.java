/*
 * Fetches a wallet URL through AppsApiHelper.payWallet and, after the base onHttpSuccess, casts
 * the reply to String and passes it to queryPayWalletUrlSuccess.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.AppsPayWalletRequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IPayWalletQueryView;

public class PayWalletUrlQueryPresenter extends GAHttpPresenter<IPayWalletQueryView> {
    private static final int REQUEST_CODE_QUERY_PAY_WALLET_URL = 0x1;

    public PayWalletUrlQueryPresenter(IPayWalletQueryView view) {
        super(view);
    }

    public void queryPayUrl(AppsPayWalletRequestBean appsPayWalletRequestBean) {
        // Passes this presenter as the callback, so the reply returns through onHttpSuccess with
        // the code above.
        AppsApiHelper.getInstance().payWallet(REQUEST_CODE_QUERY_PAY_WALLET_URL, this, appsPayWalletRequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        switch (requestCode) {
            case REQUEST_CODE_QUERY_PAY_WALLET_URL:
                // A null reply reaches the view as null; a non-String reply throws
                // ClassCastException here.
                String specialUrl = (String)result;
               mView.queryPayWalletUrlSuccess(specialUrl);
                break;
        }
    }
}
