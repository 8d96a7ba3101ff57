/*
 * Delivers the more-data interview response bean together with an int type passed alongside it.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10001ResponseBean;

/**
 * 获取更多数据
 */
public interface IInterviewDetailsView extends IGAHttpView {
    void onInterviewDetailsSuccess(GspZmhd10001ResponseBean responseBean, int type);
}
