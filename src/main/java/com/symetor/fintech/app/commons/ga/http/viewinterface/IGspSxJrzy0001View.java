/*
 * Reports the list icon pending-affairs query as an untyped Object, or an error string, keyed by
 * callType.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 获取在列表上的icon 代办事务接口
 */
public interface IGspSxJrzy0001View extends IGAHttpView {

    void onJrzySuccess(int callType, Object object);
    void onJrzyFailure(int callType, String error);
}
