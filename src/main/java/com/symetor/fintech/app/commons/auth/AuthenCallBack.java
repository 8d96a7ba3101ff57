/*
 * Receives an authentication outcome: failure messages, success values of type T, or cancellation.
 */
package com.symetor.fintech.app.commons.auth;

public interface AuthenCallBack<T> {
    void identifyFail(String... info);

    void identifySuccess(T... info);

    void identifyCancle();
}
