/*
 * Single parameterless callback reporting successful company registration.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface ICompanyRegisterViewAy extends IGAHttpView {
    void onCompanyRegisterSuccess();
}
