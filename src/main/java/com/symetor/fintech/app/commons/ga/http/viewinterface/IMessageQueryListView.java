/*
 * The message list query reports to the view through paired callbacks: the response bean on
 * success, and nothing on failure.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx02001ResponseBean;

public interface IMessageQueryListView extends IGAHttpView{

    //查询消息列表失败
    void messageQueryListFailure();

    //查询消息列表成功
    void messageQueryListSuccess(GspFsx02001ResponseBean body);
}
