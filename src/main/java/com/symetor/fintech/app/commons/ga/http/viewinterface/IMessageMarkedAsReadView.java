/*
 * Marking a message as read reports back through one of two callbacks; only the success callback
 * carries a response body.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx02004ResponseBean;

public interface IMessageMarkedAsReadView extends IGAHttpView{

    //标记已读失败
    void messageMarkedAsReadFailure();

    //标记已读成功
    void messageMarkedAsReadSuccess(GspFsx02004ResponseBean body);
}
