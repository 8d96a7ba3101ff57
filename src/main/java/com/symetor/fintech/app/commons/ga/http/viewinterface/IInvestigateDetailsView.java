/*
 * Delivers the survey detail response bean together with an int type passed alongside it.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10016ResponseBean;

/**
 * 调查详情
 */
public interface IInvestigateDetailsView extends IGAHttpView {
    void onInvestigateDetailsSuccess(GspZmhd10016ResponseBean responseBean, int type);
}
