/*
 * User info query callbacks: success passes a GspUc30003ResponseBean, failure passes a message
 * string.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc30003ResponseBean;

public interface IAuthQueryUserInfoView extends IGAHttpView {
    void onQuerySuceess(GspUc30003ResponseBean response);
    void onQueryFail(String msg);
}
