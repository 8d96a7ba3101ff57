/*
 * A single callback with no arguments signals that the login request succeeded.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 说明：用户登录接口的view层
 */

public interface IUserLoginView extends IGAHttpView {
    void userLoginHttpSeccess();
}
