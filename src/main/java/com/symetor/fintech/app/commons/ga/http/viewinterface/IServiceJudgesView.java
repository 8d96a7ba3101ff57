/*
 * Both the success and the failure callbacks pass a response code and an untyped Object.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 说明：获取证照接口的view层
 */

public interface IServiceJudgesView extends IGAHttpView {
    void getLicenseSuccess(int responseCode,Object data);
    void getLicenseFailure(int responseCode,Object data);

}
