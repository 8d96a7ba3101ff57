/*
 * Callback passing opinions query results as a GspZmhd10011ResponseBean together with an int
 * dataFlag.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10011ResponseBean;

public interface ICollectOpinionsQueryView extends IGAHttpView {
    void onOpinionsQuerySuccess(GspZmhd10011ResponseBean response,int dataFlag);
}
