/*
 * Fetches the service agreement text through GspUcApiHelper using the "serviceAgreement" key and
 * gives the typed response to the view.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc99003ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAgreementQueryView;

/**
 * 服务约定查询
 **/

public class AgreementQueryPressenter extends GAHttpPresenter<IAgreementQueryView> implements IUris {

    public AgreementQueryPressenter(IAgreementQueryView view) {
        super(view);
    }

    public void getData() {
        // Request code 0 is never checked in the callback.
        GspUcApiHelper.getInstance().gspUc99003("serviceAgreement", 0, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // Unchecked cast; any other result type throws ClassCastException.
        mView.onServiceGuidelinesSuccess((GspUc99003ResponseBean) result);
    }
}
