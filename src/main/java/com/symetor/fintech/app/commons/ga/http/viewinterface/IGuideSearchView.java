/*
 * Delivers service guide search results as a GspFsx03007ResponseBean, with no failure callback
 * declared.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx03007ResponseBean;

/**
 * 服务指南搜索
 */
public interface IGuideSearchView extends IGAHttpView {
    void onGuideSearchSuccess(GspFsx03007ResponseBean responseBean);
}
