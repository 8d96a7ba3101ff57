/*
 * Message detail query results come back through two callbacks: the response bean on success, and
 * no detail on failure.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx02003ResponseBean;

public interface IMessageQueryDetailView extends IGAHttpView{

    //查询消息详情失败
    void messageQueryDetailFailure();

    //查询消息详情成功
    void messageQueryDetailSuccess(GspFsx02003ResponseBean body);
}
