/*
 * A single callback with no arguments signals that registration succeeded.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 说明：用户注册接口的view层
 */

public interface IUserRegisterAy extends IGAHttpView {
    void onUserRegisterSuccess();
}
