/*
 * Delivers hot recommendations as a GspFsx03010ResponseBean, with no failure callback declared.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx03010ResponseBean;

/**
 * 热点推荐
 */
public interface IHotSearchView extends IGAHttpView {
    void onHotSearchSuccess(GspFsx03010ResponseBean responseBean);
}
