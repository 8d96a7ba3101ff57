/*
 * Reports permission results as an untyped Object or an error string, keyed by callType.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 获取权限
 */
public interface IGetAuthorView extends IGAHttpView {
    void onGetAuthorSuccess(int callType, Object result);
    void onGetAuthorFailure(int callType, String error);
}
