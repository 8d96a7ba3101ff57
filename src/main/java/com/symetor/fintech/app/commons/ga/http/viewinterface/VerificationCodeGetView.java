/*
 * Verification code callbacks: success passes userChlCodeId, failure a message string.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface VerificationCodeGetView extends IGAHttpView {
    void onGetCodeSuccess(String userChlCodeId);
    void onGetCodeFail(String msg);
}
