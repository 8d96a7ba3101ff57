/*
 * Callback passing a GspHcp00007ResponseBean and an int dataFlag. Its method name matches the one
 * in IAllSearchView, but the response type differs.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspHcp00007ResponseBean;

public interface IAssessMentView extends IGAHttpView {
    void onAllSearchSuccess(GspHcp00007ResponseBean response,int dataFlag);
}
