/*
 * Delivers the points list (service time, points earned and points redeemed) as a
 * GspFsx04009ResponseBean.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx04009ResponseBean;

/**
 * 获取我的积分列表：服务时间、获得积分、兑换积分
 */
public interface IIntegrationView extends IGAHttpView {

    void onIntegrationList(GspFsx04009ResponseBean responseBean);
}
