/*
 * Delivers the finished survey list response bean together with an int type passed alongside it;
 * no failure callback.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10017ResponseBean;

/**
 * 调查列表已经完成
 */
public interface IInvestigateDetailsFinishedView extends IGAHttpView {
    void onInvestigateDetailsFinishedSuccess(GspZmhd10017ResponseBean responseBean, int type);
}
