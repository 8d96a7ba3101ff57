package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10002ResponseBean;

/**
 * desc    : 所有线上访谈列表查询接口
 */
public interface IOnlineInterviewAllView extends IGAHttpView {
    //查询场次列表成功
    void onOnlineInterviewAllSuccess(GspZmhd10002ResponseBean body, int index);
}
