/*
 * Requests a URL through AppsApiHelper.payOpnActCb and, on success, casts the reply to String and
 * hands it to the view. The base onHttpSuccess runs before the view sees the URL.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.AppsPayOpnActCbRequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IPayOpnActCbView;

public class PayOpnActCbPresenter extends GAHttpPresenter<IPayOpnActCbView> {
    private static final int REQUEST_CODE_QUERY_PAY_WALLET_URL = 0x1;

    public PayOpnActCbPresenter(IPayOpnActCbView view) {
        super(view);
    }

    public void queryPayUrl(AppsPayOpnActCbRequestBean appsPayOpnActCbRequestBean) {
        AppsApiHelper.getInstance().payOpnActCb(REQUEST_CODE_QUERY_PAY_WALLET_URL, this, appsPayOpnActCbRequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        switch (requestCode) {
            case REQUEST_CODE_QUERY_PAY_WALLET_URL:
                // The helper's result is taken to be a String; a null passes the cast and reaches
                // the view as null, and any other type throws ClassCastException here.
                String specialUrl = (String) result;
               mView.queryPayOpnActCblSuccess(specialUrl);
                break;
        }
    }
}
