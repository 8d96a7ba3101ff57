/*
 * A single callback with no arguments signals a successful staff login.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 说明：员工登录账号接口的view层
 */

public interface IStaffLoginView extends IGAHttpView {
    void onLoginSuccess();
}
