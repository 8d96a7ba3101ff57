package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspGld13001ResponseBean;

/**
 * desc    : 执行事项列表查询接口
 */
public interface IIssueListView extends IGAHttpView {
    //查询成功
    void onIssueListSuccess(GspGld13001ResponseBean body);
}
