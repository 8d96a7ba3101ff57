/*
 * Company registration callbacks covering submit success, submit failure with a message, a check
 * step's success or failure, and manual registration success.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface ICompanyRegisterViewHb extends IGAHttpView {
    void onCompanyRegisterSuccess();

    void onCompanyRegisterFail(String msg);

    void onCompanyReisterCheckSuccess();

    void onCompanyReisterCheckFail();

    void onManualCompanyRegisterSuccess();

}
