package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 支付中心-查询支付中心url接口
 */
public interface IPayOpnActCbView extends IGAHttpView {
    //返回URL
    void queryPayOpnActCblSuccess(String url);
}
