/*
 * Sends an update request body through gspFsx06001 under a fixed code and tells the view whether
 * it succeeded or failed. Callbacks that carry any other code are ignored.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06001RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ISuiShouPaiUpdateView;

public class SuiShouPaiUpdatePresenter extends GAHttpPresenter<ISuiShouPaiUpdateView> {

    private static final int REQUEST_CODE_UPDATE_SUISHOUPAI = 0x01;

    public SuiShouPaiUpdatePresenter(ISuiShouPaiUpdateView view) {
        super(view);
    }

    public void updateSuiShouPai(GspFsx06001RequestBean body) {
        GspFsxApiHelper.getInstance().gspFsx06001(REQUEST_CODE_UPDATE_SUISHOUPAI, this, body);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // The base class handles the success before the view is notified.
        super.onHttpSuccess(requestCode, result);
        switch (requestCode) {
            case REQUEST_CODE_UPDATE_SUISHOUPAI:
                // This call's success result is a plain String, not a response bean, and the view
                // receives it after the cast.
                mView.updateSuiShouPaiSuccess((String) result);
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        switch (requestCode) {
            case REQUEST_CODE_UPDATE_SUISHOUPAI:
                mView.updateSuiShouPaiFailure(type);
                break;
        }
    }

}
