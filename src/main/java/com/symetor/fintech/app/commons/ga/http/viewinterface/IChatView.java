/*
 * Shared callbacks for several chat requests, each tagged with an int type. onFinished reports
 * completion.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface IChatView extends IGAHttpView {


//    获取聊天会话列表
//    绑定服务列表查询
//    推荐信息查询
//    获取相关聊天服务_弹窗使用
    void onFailure(int type, String msg);

    void onSuccess(int type,String msg);

    void onFinished(int type);
}
