/*
 * Sends a message-detail request (02003) through GspFsxApiHelper. On success the typed response
 * goes to the view. On failure the base class runs first, and then the view gets a failure call
 * with no arguments.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx02003RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx02003ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IMessageQueryDetailView;

public class MessageQueryDetailPresenter extends GAHttpPresenter<IMessageQueryDetailView>
        implements IUris {
    public MessageQueryDetailPresenter(IMessageQueryDetailView view) {
        super(view);
    }

    private final static int REQUESTCODE = 2003;

    public void messageQueryDetail(GspFsx02003RequestBean gspFsx02003RequestBean) {
        GspFsxApiHelper.getInstance().GspFsx02003(REQUESTCODE, this, gspFsx02003RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object response) {
        super.onHttpSuccess(requestCode, response);
        // Casts without checking requestCode, since messageQueryDetail is the only request this
        // class sends.
        mView.messageQueryDetailSuccess((GspFsx02003ResponseBean) response);
    }

    @Override
    public void onHttpFailure(int requestCode, String failureReason) {
        super.onHttpFailure(requestCode, failureReason);
        // The failure reason is left to the base class, and the view learns only that the request
        // failed.
        mView.messageQueryDetailFailure();
    }
}
