/*
 * Sends a GspUc99004 request through GspUcApiHelper under the fixed code AUTH_ARTIFICIAL. After
 * the base success handling, it hands the response text to the view. Failures get only the
 * inherited handling.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc99004RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAuthAritificial;

/**
 * 手动绑定用户Presenter
 */
public class AuthAritificialPresenter extends GAHttpPresenter<IAuthAritificial> {

    public static final int AUTH_ARTIFICIAL = 10010;

    public AuthAritificialPresenter(IAuthAritificial mView) {
        super(mView);
    }

    public void authAritificial(GspUc99004RequestBean bean) {
        GspUcApiHelper.getInstance().gspUc99004(bean, AUTH_ARTIFICIAL, this);
    }
    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The view receives the raw response as a String, so this call must yield text rather than
        // a parsed bean.
        mView.onAuthArtificialSuccess((String) result);
    }

}
