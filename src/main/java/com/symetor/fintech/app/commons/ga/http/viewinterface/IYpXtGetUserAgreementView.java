/*
 * User agreement callbacks: the agreement body arrives as an unparsed String on success, and
 * failure passes a code string.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 系统 - 获取用户协议接口
 * ElmsXtGetUserAgreementRunnable
 */

public interface IYpXtGetUserAgreementView extends IGAHttpView {

    void xtGetUserAgreementHttpSuccess(String ypXtGetUserAgreementBodyBean);

    void xtGetUserAgreementHttpError(String code);

}
