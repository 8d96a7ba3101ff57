/*
 * Fetches a payment-record URL through AppsApiHelper.payPayDetailsSigna. After the base class has
 * handled the success, it casts the reply to String and passes it to queryPayRecordUrlSuccess.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.AppsPayPayDetailsSignaRequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IPayRecordUrlQueryView;

public class PayRecordUrlQueryPresenter extends GAHttpPresenter<IPayRecordUrlQueryView> {
    private static final int REQUEST_CODE_QUERY_PAY_RECORD_URL = 0x1;

    public PayRecordUrlQueryPresenter(IPayRecordUrlQueryView view) {
        super(view);
    }

    public void queryPayRecordUrl(AppsPayPayDetailsSignaRequestBean appsPayPayDetailsSignaRequestBeana) {
        AppsApiHelper.getInstance().payPayDetailsSigna(REQUEST_CODE_QUERY_PAY_RECORD_URL, this, appsPayPayDetailsSignaRequestBeana);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // Calling the base first keeps the shared handling in GAHttpPresenter ahead of the view
        // update.
        super.onHttpSuccess(requestCode, result);
        switch (requestCode) {
            case REQUEST_CODE_QUERY_PAY_RECORD_URL:
                // A null reply passes the cast and reaches the view as null; a non-String reply
                // throws ClassCastException.
                String specialUrl = (String)result;
               mView.queryPayRecordUrlSuccess(specialUrl);
                break;
        }
    }
}
