package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * desc    : 支付中心url查询接口
 */
public interface IPayUrlQueryView extends IGAHttpView {
    //返回URL
    void queryPayUrlSuccess(String url);
}
