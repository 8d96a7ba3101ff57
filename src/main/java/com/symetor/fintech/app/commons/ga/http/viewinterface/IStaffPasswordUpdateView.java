/*
 * A single callback with no arguments confirms that the password was reset.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 说明：重设坐席登录密码接口
 */

public interface IStaffPasswordUpdateView extends IGAHttpView {
    void onModifyPwdSuccess();
}
