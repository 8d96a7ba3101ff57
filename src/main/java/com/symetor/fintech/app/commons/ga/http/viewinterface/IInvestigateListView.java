/*
 * Delivers the more-surveys list response bean together with an int type passed alongside it.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10047ResponseBean;

/**
 * 更多调查列表
 */
public interface IInvestigateListView extends IGAHttpView {
    void onInvestigateListSuccess(GspZmhd10047ResponseBean responseBean, int type);
}
