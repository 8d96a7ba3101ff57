/*
 * Callback that returns the queried payment record URL as a string.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface IPayRecordUrlQueryView extends IGAHttpView {

    //返回URL
    void queryPayRecordUrlSuccess(String url);
}
