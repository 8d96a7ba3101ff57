/*
 * Chat service callbacks keyed by an int type: success passes a GspFsx05002ResponseBean, failure
 * passes a message string.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx05002ResponseBean;

public interface IChat05002View extends IGAHttpView {
    //    获取相关聊天服务_弹窗使用
    void on05002Success(int type,GspFsx05002ResponseBean response);

    void on05002Failure(int type, String msg);
}
