/*
 * Queries one page of reservations by type and time range through gspMng60033 with request code 0.
 * Both outcomes go through the single view method getAppointmentListResult. Its boolean marks
 * success, and its second argument is the result object on success or the error message on
 * failure.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.helper.GspMngApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.AppointmentListView;

public class AppointmentListPresenter extends GAHttpPresenter<AppointmentListView> {


    public AppointmentListPresenter(AppointmentListView view) {
        super(view);
    }

    public void getAppointmentList(int pageNum, String rsrvtn_type, String beginTime, String endTime){
        GspMngApiHelper.getInstance().gspMng60033(pageNum,rsrvtn_type,beginTime,endTime,0,this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // The superclass handler runs first, then the view receives true with the raw result.
        super.onHttpSuccess(requestCode, result);
        mView.getAppointmentListResult(true,result);
    }

    @Override
    public void onHttpFailure(int requestCode, String errorMsg) {
        super.onHttpFailure(requestCode, errorMsg);
        // On failure the view receives false with the error string in the same argument slot that
        // holds the result on success.
        mView.getAppointmentListResult(false,errorMsg);
    }
}
