/*
 * A single success callback receives an AppsLoginNpResponseBean as customID, and no failure
 * callback is declared.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.AppsLoginNpResponseBean;

/**
 * 说明：注册与登录查询姓名是否一致后的查询接口的view层
 */

public interface IUserRegister extends IGAHttpView {
    void onUserRegisterSuccess(AppsLoginNpResponseBean customID);
}
