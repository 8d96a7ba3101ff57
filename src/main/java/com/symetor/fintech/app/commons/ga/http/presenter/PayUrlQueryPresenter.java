/*
 * Fetches a payment URL through AppsApiHelper.paySigna and forwards it as a String to
 * queryPayUrlSuccess once the base onHttpSuccess has run.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.AppsPaySignaRequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IPayUrlQueryView;

public class PayUrlQueryPresenter extends GAHttpPresenter<IPayUrlQueryView> {
    /**
     * Only one request is sent from here, so the switch below has a single branch for this code.
     */
    private static final int REQUEST_CODE_QUERY_PAY_URL = 0x1;

    public PayUrlQueryPresenter(IPayUrlQueryView view) {
        super(view);
    }

    public void queryPayUrl(AppsPaySignaRequestBean appsPaySignaRequestBean) {
        AppsApiHelper.getInstance().paySigna(REQUEST_CODE_QUERY_PAY_URL, this, appsPaySignaRequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        switch (requestCode) {
            case REQUEST_CODE_QUERY_PAY_URL:
                // A null reply reaches the view as null; a non-String reply throws
                // ClassCastException at this cast.
                String specialUrl = (String)result;
               mView.queryPayUrlSuccess(specialUrl);
                break;
        }
    }
}
