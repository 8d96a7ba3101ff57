/*
 * Sends the 80110 query through GspMngApiHelper and passes the typed response to the view under
 * request code TYPE_80110.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng80110RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng80110ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspMngApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IMedicalInsuranceView;

/**
 * 
 * @classDesc 功能描述：（医保凭证打开查询数据）
 *
 * */
public class MedicalInsurancePresenter extends GAHttpPresenter<IMedicalInsuranceView> {

    //医保凭证查询
    public static final int TYPE_80110 = 10;

    public MedicalInsurancePresenter(IMedicalInsuranceView view) {
        super(view);
    }
    /**
     * Never read or written in this class.
     */
    private String type;


    public void getGspMng80110(GspMng80110RequestBean gspMng80110RequestBean) {
        GspMngApiHelper.getInstance().gspMng80110(gspMng80110RequestBean, TYPE_80110, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object response) {
        super.onHttpSuccess(requestCode, response);
        // Only TYPE_80110 is handled, and any other code gets no view callback.
        switch (requestCode) {
            case TYPE_80110:
                mView.get80110Data((GspMng80110ResponseBean) response);
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String failureReason) {
        // Failures go only to the base class, so the view gets no failure callback from here.
        super.onHttpFailure(requestCode, failureReason);

    }
}
