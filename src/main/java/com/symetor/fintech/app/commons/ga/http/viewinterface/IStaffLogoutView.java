/*
 * A single callback with no arguments signals that logout succeeded.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 说明：退出坐席接口
 */

public interface IStaffLogoutView extends IGAHttpView {
    void onLoginOutSuccess();
}
