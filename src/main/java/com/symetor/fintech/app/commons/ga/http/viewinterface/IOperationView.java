package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * desc    : 各种操作实体接口
 */
public interface IOperationView extends IGAHttpView{

    //各种操作结果回调
    void onSuccess(int type, String msg);

}
