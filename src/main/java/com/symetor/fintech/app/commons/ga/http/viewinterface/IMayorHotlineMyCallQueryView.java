/*
 * Callback that gives a view the response bean of the query for its own hotline calls.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.AppsZmhd10002ResponseBean;

public interface IMayorHotlineMyCallQueryView extends IGAHttpView {

    void onQuerryMayorHotlineMyCallSuccess(AppsZmhd10002ResponseBean body);
}
