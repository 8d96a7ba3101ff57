/*
 * Callback reporting a successful face authentication with an untyped Object result.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface IAuthFaceView extends IGAHttpView {
    void authFaceSuccess(Object result);
}
