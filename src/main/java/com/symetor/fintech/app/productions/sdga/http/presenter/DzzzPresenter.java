/*
 * Sends two requests through GmlApiHelper.hnRequest, which parses replies as plain String, and
 * routes each successful reply to the view by its request code. The caller supplies both the path
 * and the body. A success with any other code reaches only the base presenter.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.presenter.GAHttpPresenter;

public class DzzzPresenter extends GAHttpPresenter<IDzzzView> {

    private final int GET_TOKE = 0;
    private final int GET_IMAGE = 1;

    public DzzzPresenter(IDzzzView view) {
        super(view);
    }

    public <Request> void dzzzToken(String uri, Request request) {
        GmlApiHelper.getInstance().hnRequest(uri, request, GET_TOKE, this);
    }

    public <Request> void dzzzImage(String uri, Request request) {
        GmlApiHelper.getInstance().hnRequest(uri, request, GET_IMAGE, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        switch (requestCode) {
            case GET_TOKE:
                // Both casts hold because hnRequest sets String.class as the response type.
                mView.dzzzTokeHttpSuccess(requestCode, (String) result);
                break;
            case GET_IMAGE:
                mView.dzzzImageHttpSuccess(requestCode, (String) result);
                break;
        }
    }
}
