package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 钱包接口
 */
public interface IPayWalletQueryView extends IGAHttpView {
    //返回URL
    void queryPayWalletUrlSuccess(String url);
}
