/*
 * Success passes the request code and an untyped Object payload that implementers must cast, and
 * failure passes a code and message.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 说明：商品绑定行政许可接口view
 */

public interface ISXAdministrativeApprovalQueryView extends IGAHttpView{
    void queryAdministrativeApprovalSuccess(int requestCode, Object data);
    void queryAdministrativeApprovalFailure(int code, String msg);
}
