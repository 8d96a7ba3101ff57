/*
 * The success and failure callbacks take no arguments, so no user data passes through them.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 说明：查询员工是否注册的接口
 */

public interface IStaffQueryView extends IGAHttpView {
    void onGetUserInfoHttpSuccess();

    void onGetUserInfoHttpFailure();
}
