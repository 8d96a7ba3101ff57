/*
 * Service hall list view; its onGuideListSuccess takes a callType and a list, so it overloads
 * rather than matches the single-bean version elsewhere.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;

import java.util.List;

/**
 * 获取服务大厅列表
 * 此页面为海南优化版本
 */
public interface IHnNewHomeServiceView extends IGAHttpView {
    /**
     * The argument-free fail() signature also appears in the other home service views, so one
     * method covers all of them.
     */
    void fail();

    void onGuideListSuccess(int callType, List<GspYypthl10001ResponseBean> list);
}
