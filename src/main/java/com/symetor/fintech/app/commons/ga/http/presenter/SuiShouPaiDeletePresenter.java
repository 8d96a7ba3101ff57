/*
 * Presenter that deletes a record by id with a GspFsx 06007 request. It tells
 * ISuiShouPaiDeleteView the outcome, passing either the reply as a String or the error text.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ISuiShouPaiDeleteView;

public class SuiShouPaiDeletePresenter extends GAHttpPresenter<ISuiShouPaiDeleteView> {


    public SuiShouPaiDeletePresenter(ISuiShouPaiDeleteView iView) {
        super(iView);
    }

    private static final int REQUEST_CODE_DELETE_SUISHOUPAI = 1;

    /***
     * 删除随手拍
     */
    public void deleteSuiShouPai(String id) {
        // Only the id string is sent. Request code 1 is matched in both callbacks, and other codes
        // are ignored.
        GspFsxApiHelper.getInstance().gspFsx06007(REQUEST_CODE_DELETE_SUISHOUPAI,this,id);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode,result);
        switch (requestCode){
            case REQUEST_CODE_DELETE_SUISHOUPAI:
                // The reply must be a String, or this cast throws.
                mView.deleteSuiShouPaiSuccess((String) result);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // Failures skip the base presenter and go straight to the view with their error text.
        switch (requestCode){
            case REQUEST_CODE_DELETE_SUISHOUPAI:
                mView.deleteSuiShouPaiFailure(type);
                break;
            default:
                break;
        }
    }
}
