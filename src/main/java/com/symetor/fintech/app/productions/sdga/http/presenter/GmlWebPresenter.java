/*
 * Asks GmlApiHelper for two queries and forwards each parsed reply to the view. The endpoint
 * numbers 10017 and 10021 double as request codes, so onHttpSuccess knows which response bean to
 * cast each result to. Every failure, and any success with an unknown code, ends in
 * queryMatterFailure after the base presenter has seen it.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GmlWeb10017RequestBean;
import com.symetor.fintech.app.commons.ga.http.presenter.GAHttpPresenter;
import com.symetor.fintech.app.productions.sdga.bean.GmlWeb10017ResponseBean;
import com.symetor.fintech.app.productions.sdga.bean.GmlWeb10021ResponseBean;

public class GmlWebPresenter extends GAHttpPresenter<IGmlWeb10017View> {

    public GmlWebPresenter(IGmlWeb10017View view) {
        super(view);
    }

    public void getQueryMatter10017(GmlWeb10017RequestBean bean) {
        // Page 1 with size 10000 asks for up to 10000 rows in a single page.
        GmlApiHelper.getInstance().gmlWeb10017(bean, 1, 10000, 10017, this);
    }

    public <Request> void getQueryMatter10021(Request request) {
        GmlApiHelper.getInstance().gmlWeb10021(request, 1, 10000, 10021, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        switch (requestCode) {
            case 10017:
                mView.queryMatterSuccess((GmlWeb10017ResponseBean) result);
                break;
            case 10021:
                mView.queryGmlWeb10021Success((GmlWeb10021ResponseBean) result);
                break;
            default:
                mView.queryMatterFailure(requestCode, "no matched requestCode");
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String errorMessage) {
        // The base handler runs first and the view is told afterwards, so both see every failure.
        super.onHttpFailure(requestCode, errorMessage);
        mView.queryMatterFailure(requestCode, errorMessage);
    }
}
