package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.AppsZmhd10001ResponseBean;

/**
 * desc    : 市长热线详情查询接口
 */
public interface IMayorHotlineDetailQueryView extends IGAHttpView {
    //查询市长热线详情成功
    void onQuerryMayorHotlineDetailSuccess(AppsZmhd10001ResponseBean body);
}
