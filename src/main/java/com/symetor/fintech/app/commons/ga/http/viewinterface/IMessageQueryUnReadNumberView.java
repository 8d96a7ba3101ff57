/*
 * Unread-count query callbacks; success passes the count as a String, not as a number.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface IMessageQueryUnReadNumberView extends IGAHttpView {

    //查询未读数量成功
    void messageQueryUnReadNumberSuccess(String $unReadNum);

    //查询未读数量失败
    void messageQueryUnReadNumberFailure();
}
