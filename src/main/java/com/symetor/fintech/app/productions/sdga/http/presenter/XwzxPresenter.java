/*
 * Presenter built on GAHttpPresenter that sends a request bean of any type to a named method
 * through GmlApiHelper and reports string results to an XwzxView. The request code decides the
 * callback: GET_LANMU goes to xwzx00001Success, and GET_GAOJIAN goes to xwzx00002Success. Failures
 * are left to the inherited onHttpFailure.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.presenter.GAHttpPresenter;

public class XwzxPresenter extends GAHttpPresenter<XwzxView> {

    public static final int GET_LANMU = 0;

    public static final int GET_GAOJIAN = 1;


    @Override
    protected boolean needLogin() {
        return false;
    }

    public XwzxPresenter(XwzxView view) {
        super(view);
    }

    public <Request> void lanmuXwzx(String method, Request requestBean, int requestCode){
        GmlApiHelper.getInstance().hnRequest(method, requestBean, requestCode, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // Any code other than 0 or 1 is ignored after the base handling runs, so a new request
        // code needs its own case here.
        switch (requestCode){
            case GET_LANMU:
                // The result is cast to String, so for these codes the helper has to deliver the
                // response as text or a ClassCastException follows.
                mView.xwzx00001Success(requestCode, (String)result);
                break;
            case GET_GAOJIAN:
                mView.xwzx00002Success(requestCode, (String)result);
                break;
            default:
                break;
        }
    }
}
