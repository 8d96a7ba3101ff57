/*
 * Reports the authorization query as an untyped Object, or an error string, keyed by callType.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 查询授权
 */
public interface IGspUcAuthorizationView extends IGAHttpView {

    void onSuccess(int callType, Object object);
    void onFailure(int callType, String error);

}
