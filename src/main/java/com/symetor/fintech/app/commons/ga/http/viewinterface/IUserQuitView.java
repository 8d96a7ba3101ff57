/*
 * A single callback with no arguments signals that quitting the account succeeded.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 说明：用户退出账号接口
 */

public interface IUserQuitView extends IGAHttpView {

    void onUserQuitSuccess();

}
