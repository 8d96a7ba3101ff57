/*
 * Presenter that submits a new GspFsx 06002 record through GspFsxApiHelper and reports the outcome
 * to ISuiShouPaiAddView: the raw result on success, the error text on failure.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06002RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ISuiShouPaiAddView;

public class SuiShouPaiAddPresenter extends GAHttpPresenter<ISuiShouPaiAddView> {


    public SuiShouPaiAddPresenter(ISuiShouPaiAddView iView) {
        super(iView);
    }

    /**
     * Request code 1 links the add call to the branches below; other codes are ignored in both
     * callbacks.
     */
    private static final int REQUEST_CODE_ADD_SUISHOUPAI = 1;

    /***
     * 添加随手拍
     */
    public void addSuiShouPai(GspFsx06002RequestBean gspFsx06002RequestBean) {
        GspFsxApiHelper.getInstance().gspFsx06002(REQUEST_CODE_ADD_SUISHOUPAI,this,gspFsx06002RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode,result);
        switch (requestCode){
            case REQUEST_CODE_ADD_SUISHOUPAI:
                // The result is passed on uncast, so the view decides what type to treat it as.
                mView.addSuiShouPaiSuccess(result);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // The base failure handling is not called, so the view alone handles the error text.
        switch (requestCode){
            case REQUEST_CODE_ADD_SUISHOUPAI:
                mView.addSuiShouPaiFailure(type);
                break;
            default:
                break;
        }
    }
}
