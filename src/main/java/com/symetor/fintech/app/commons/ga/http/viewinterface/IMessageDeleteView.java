/*
 * Callback a view implements to be told that a message was deleted, with the response bean.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx02002ResponseBean;

public interface IMessageDeleteView extends IGAHttpView{

    //删除消息成功
    void messageDeleteSuccess(GspFsx02002ResponseBean body);
}
