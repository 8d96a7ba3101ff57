package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10037ResponseBean;

/**
 * desc    : 我的受理查询接口
 */
public interface IMyAccptanceQueryView extends IGAHttpView {
    //查询我的受理列表成功
    void onMyAccptanceQuerySuccess(GspZmhd10037ResponseBean body, int index);
}
