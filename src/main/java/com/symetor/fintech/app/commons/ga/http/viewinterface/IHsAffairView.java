/*
 * Reports pending affairs as an untyped Object, or an error string, keyed by callType.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 获取待办事务
 */
public interface IHsAffairView extends IGAHttpView {
    void onHsAffairSuccess(int callType, Object object);
    void onHsAffairFailure(int callType, String error);
}
