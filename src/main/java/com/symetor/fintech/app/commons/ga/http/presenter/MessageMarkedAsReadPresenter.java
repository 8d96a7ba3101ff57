/*
 * Sends a single mark-as-read request (02004) through GspFsxApiHelper and passes the typed
 * response to the view on success.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx02004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx02004ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IMessageMarkedAsReadView;

public class MessageMarkedAsReadPresenter extends GAHttpPresenter<IMessageMarkedAsReadView> implements IUris {
    public MessageMarkedAsReadPresenter(IMessageMarkedAsReadView view) {
        super(view);
    }

    /**
     * This is the code passed with the one request; onHttpSuccess does not compare against it.
     */
    private final static int REQUESTCODE = 2004;

    public void messageMarkedAsRead(GspFsx02004RequestBean gspFsx02004RequestBean) {
        GspFsxApiHelper.getInstance().GspFsx02004(REQUESTCODE, this, gspFsx02004RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The cast holds only because messageMarkedAsRead is the only request sent, and a failure
        // reaches only the base class.
        mView.messageMarkedAsReadSuccess((GspFsx02004ResponseBean) result);
    }


}
