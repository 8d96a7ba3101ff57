/*
 * Delivers the survey submission response bean together with an int type passed alongside it.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10019ResponseBean;

/**
 * 提交调查
 */
public interface IInvestigateSubmitView extends IGAHttpView {
    void onInvestigateSubmitSuccess(GspZmhd10019ResponseBean responseBean, int type);
}
