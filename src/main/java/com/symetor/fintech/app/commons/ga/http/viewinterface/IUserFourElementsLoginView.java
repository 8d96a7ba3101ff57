/*
 * Success passes a customer id string, and failure passes a message string.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 说明：用户四要素登录接口的view层
 */

public interface IUserFourElementsLoginView extends IGAHttpView {
    void onUserFourElementsLoginSuccess(String customId);
    void onUserFourElementsLoginFailure(String str);
}
