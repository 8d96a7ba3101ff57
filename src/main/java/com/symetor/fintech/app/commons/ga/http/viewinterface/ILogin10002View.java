/*
 * Login callbacks: success delivers the parsed user info, while failure hands over a JSON string.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;

public interface ILogin10002View extends IGAHttpView {
    //登录成功
    void login10002Success(UserInfoResponseBean user);

    //登录失败
    void login10002Fail(String json);

}
