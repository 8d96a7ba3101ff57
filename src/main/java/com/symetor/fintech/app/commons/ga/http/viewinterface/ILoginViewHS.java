/*
 * Login result callbacks: success passes the 10006 response bean, and failure passes an error
 * message string.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc10006ResponseBean;

/**
 * desc    :登录相关功能接口
 */
public interface ILoginViewHS extends IGAHttpView{

    void loginSuccess(GspUc10006ResponseBean userInfoResponseBean);

    void loginFail(String errorInfo);
}
