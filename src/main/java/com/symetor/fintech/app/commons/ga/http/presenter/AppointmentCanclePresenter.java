/*
 * Sends one of three cancellation requests through GspMngApiHelper and reports success to the view
 * by request code. Each cancel method tags its call with its own constant: 0 for marriage, 1 for
 * TouZi and 2 for appointment. onHttpSuccess switches on that code to choose the matching view
 * callback and passes the code along. Failures first go to the superclass handler.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng30061RequsterBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng80050RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspMngApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.AppointmentCancleView;

public class AppointmentCanclePresenter extends GAHttpPresenter<AppointmentCancleView> {
    /**
     * These three codes route each success to its view method, so they must stay distinct. Two
     * equal values would turn one switch label into a compile error.
     */
    private static final int cancleTouZiCode = 1;
    private static final int cancleMarriageCode = 0;
    private static final int cancleAppointmentCode = 2;


    public AppointmentCanclePresenter(AppointmentCancleView view) {
        super(view);
    }

    public void cancleTouZi(GspMng30061RequsterBean body) {
        GspMngApiHelper.getInstance().gspMng30061(body, cancleTouZiCode,this);
    }

    /**
     * All four strings are forwarded unchanged to gspMng60042, together with request code 0.
     */
    public void cancleMarriage(String departNo,String orderNo,String rsrvtn_note_no,String rsrvtn_stat) {
        GspMngApiHelper.getInstance().gspMng60042(departNo,orderNo,rsrvtn_note_no,rsrvtn_stat,cancleMarriageCode,this);
    }

    public void cancleAppointment(GspMng80050RequestBean body){
        GspMngApiHelper.getInstance().gspMng80050(body,cancleAppointmentCode,this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // Logs the result as JSON, or a fixed message when it is null. A null result still reaches
        // the view callback below.
        LogUtils.i(result != null ? JSON.toJSONString(result) : "响应数据result为null");
        switch (requestCode) {
            case cancleMarriageCode:
                mView.cancelMarriageSucceed(requestCode);
                break;
            case cancleTouZiCode:
                mView.cancelTouZiSucceed(requestCode);
                break;
            case cancleAppointmentCode:
                mView.cancelAppointmentSucceed(requestCode);
                break;
            // A code outside the three constants is ignored without telling the view.
            default:
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String errorMsg) {
        super.onHttpFailure(requestCode, errorMsg);
        switch (requestCode) {
            case cancleMarriageCode:
                break;
            default:
                break;
        }
    }

}
