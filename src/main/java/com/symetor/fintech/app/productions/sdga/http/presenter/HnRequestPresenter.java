/*
 * Generic presenter that sends a keyed request through GmlApiHelper, with or without a page
 * number, and passes a successful reply to the view as a String with its request code.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.presenter.GAHttpPresenter;

public class HnRequestPresenter extends GAHttpPresenter<IHnRequestView> {

    public HnRequestPresenter(IHnRequestView view) {
        super(view);
    }

    public <Request> void sendRequest(String key, Request request, int requestCode) {
        GmlApiHelper.getInstance().hnRequest(key, request, requestCode, this);
    }

    public <Request> void sendRequest(String key, Request request, int currentPage, int requestCode) {
        GmlApiHelper.getInstance().hnRequest(key, request, currentPage, requestCode, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The result is cast to String, so the helper must return a String for every request sent
        // from here.
        mView.onHttpSuccess(requestCode, (String) result);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // Failures get only the base handling, since the view has no failure callback of its own.
        super.onHttpFailure(requestCode, type);
    }

}
