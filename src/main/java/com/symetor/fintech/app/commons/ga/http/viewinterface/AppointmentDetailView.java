/*
 * View callback that receives an appointment detail result as a plain Object.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface AppointmentDetailView extends IGAHttpView {
    void getAppointmentDetailResult(Object object);//TODO:此处替换为预约记录详情的实体类
}
