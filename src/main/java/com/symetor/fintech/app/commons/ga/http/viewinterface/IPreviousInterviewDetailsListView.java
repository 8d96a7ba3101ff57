package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10007ResponseBean;

/**
 * desc    : 往期访谈详情列表查询接口
 */
public interface IPreviousInterviewDetailsListView  extends IGAHttpView {
    //查询往期访谈列表成功
    void onPrevInterDetailsListSuccess(GspZmhd10007ResponseBean body, int index);
}
