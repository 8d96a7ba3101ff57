/*
 * Reports the getLicense result; both success and failure payloads are untyped Objects keyed by
 * callType.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 获取登录用户证照：action=getLicense
 */
public interface IGspHeLicenseView extends IGAHttpView {
    void getLicenseSuccess(int callType, Object o);
    void getLicenseFailure(int callType, Object o);
}
