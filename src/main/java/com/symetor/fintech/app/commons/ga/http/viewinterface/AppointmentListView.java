/*
 * Appointment list callback passing a hasNext flag with an untyped Object result.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface AppointmentListView extends IGAHttpView {
    void getAppointmentListResult(boolean hasNext,Object object);//TODO:此处替换为预约记录列表的实体类
}
