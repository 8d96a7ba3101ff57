/*
 * Sends a single message-delete request (02002) through GspFsxApiHelper and passes the typed
 * response to the view on success.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx02002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx02002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IMessageDeleteView;

public class MessageDeletePresenter extends GAHttpPresenter<IMessageDeleteView> implements IUris {
    public MessageDeletePresenter(IMessageDeleteView view) {
        super(view);
    }

    /**
     * Unlike the other helpers in this package, GspFsx02002 takes the request code first and the
     * bean last.
     */
    private final static int REQUESTCODE = 2002;

    public void messageDelete(GspFsx02002RequestBean gspFsx02002RequestBean) {
        GspFsxApiHelper.getInstance().GspFsx02002(REQUESTCODE, this, gspFsx02002RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // Casts without checking requestCode, because messageDelete is the only request this class
        // sends.
        mView.messageDeleteSuccess((GspFsx02002ResponseBean) result);
    }
}
