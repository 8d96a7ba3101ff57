/*
 * Requests the detail of one reservation through gspMng60036 with request code 0. The raw result
 * object goes to the view with no cast or parsing, so the view must know its type.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.helper.GspMngApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.AppointmentDetailView;

public class AppointmentDetailPresenter extends GAHttpPresenter<AppointmentDetailView> {


    public AppointmentDetailPresenter(AppointmentDetailView view) {
        super(view);
    }


    public void getAppointmentDetail(int page,String rsrvtn_note_no){
        GspMngApiHelper.getInstance().gspMng60036(page,rsrvtn_note_no,0,this);
    }

    /**
     * Ignores requestCode; every success from this presenter is treated as the detail result.
     */
    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        mView.getAppointmentDetailResult(result);
    }
}
