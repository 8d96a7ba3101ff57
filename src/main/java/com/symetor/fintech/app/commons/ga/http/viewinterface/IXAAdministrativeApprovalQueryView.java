/*
 * Administrative-approval query callbacks: an untyped response object on success or a message on
 * failure, each tagged by requestCode.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface IXAAdministrativeApprovalQueryView extends IGAHttpView {
    void queryAdministrativeApprovalSuccess(int requestCode, Object responseBean);

    void queryAdministrativeApprovalFailure(int requestCode, String msg);
}
