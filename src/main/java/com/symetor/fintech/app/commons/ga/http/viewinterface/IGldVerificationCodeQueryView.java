/*
 * Signals a successful verification code request, with no payload and no failure callback.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface IGldVerificationCodeQueryView  extends IGAHttpView {

    void onGetVerificationCodeSuccess();
}
