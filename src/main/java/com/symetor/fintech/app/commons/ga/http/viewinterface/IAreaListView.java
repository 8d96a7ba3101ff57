/*
 * Failure passes a message string, while success passes the whole GspFsx03001ResponseBean holding
 * the area data.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx03001ResponseBean;

/**
 * 描述 查询地区列表
 */
public interface IAreaListView extends IGAHttpView {
    void onAreaListFailure(String msg);

    void onAreaListSuccess(GspFsx03001ResponseBean response);
}
