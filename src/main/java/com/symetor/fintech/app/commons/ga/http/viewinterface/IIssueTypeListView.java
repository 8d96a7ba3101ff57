package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx01113ResponseBean;

/**
 * desc    : 执行事项类别查询接口
 */
public interface IIssueTypeListView extends IGAHttpView {
    //查询成功
    void onGetServiceTypeListHttpSuccess(GspFsx01113ResponseBean body);
}
