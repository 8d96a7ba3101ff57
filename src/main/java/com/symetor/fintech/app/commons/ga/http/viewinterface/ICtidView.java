/*
 * Reports a ctid string or an error string, echoing the int callType on both.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 获取ctid
 */
public interface ICtidView extends IGAHttpView {
    void onCtidSuccess(int callType, String ctid);
    void onCtidFailure(int callType, String error);
}
