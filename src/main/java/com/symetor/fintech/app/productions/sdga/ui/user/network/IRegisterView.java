package com.symetor.fintech.app.productions.sdga.ui.user.network;

import com.symetor.fintech.app.commons.ga.http.viewinterface.ICompanyRegisterViewAy;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IUserRegisterAy;

/**
 * Description : 注册相关接口-View端接口
 *
 */

public interface IRegisterView extends IUserRegisterAy, ICompanyRegisterViewAy {

    /**
     * 用户已注册回调
     */
    void onAlreadyRegistered();

    /**
     * 注册请求超时失败回调
     */
    void onRegisterTimeOutFailure();
}
