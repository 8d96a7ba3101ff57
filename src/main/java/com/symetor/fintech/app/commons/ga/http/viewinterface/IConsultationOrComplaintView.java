/*
 * Reports consultation or complaint list results, echoing an int callType on both paths; the
 * success payload is an untyped Object the implementer must cast.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 咨询或投诉列表
 */
public interface IConsultationOrComplaintView extends IGAHttpView {
    void onConsultationOrComplaintListSuccess(int callType, Object object);
    void onConsultationOrComplaintListFailure(int callType, String error);
}
