/*
 * Company query callbacks: failure passes an error message, success an untyped Object.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface ICompanyQueryView extends IGAHttpView {
    void companyQueryHttpFail(String errMsg);
    void companyQueryHttpSuccess(Object s);
}
