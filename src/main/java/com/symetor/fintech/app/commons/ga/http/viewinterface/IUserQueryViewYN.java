/*
 * Success passes the request code and raw string data, and failure passes a code and message.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 说明：获取清算方信息的View
 */

public interface IUserQueryViewYN extends IGAHttpView {
    void onUserSuccess(int requestCode,  String data);
    void onUserFailure(int code, String msg);
}
