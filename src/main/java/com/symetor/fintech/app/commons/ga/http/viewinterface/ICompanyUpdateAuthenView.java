/*
 * Cancel and update authentication callbacks, each tagged by an int type: successes pass an
 * Object, failures pass a String.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface ICompanyUpdateAuthenView extends IGAHttpView {
    void onCompanyCancleAuthenSuccess(int type, Object s);
    void onCompanyCancleAuthenFailure(int type, String s);
    void onCompanyUpdateAuthenSuccess(int type, Object s);
    void onCompanyUpdateAuthenFailure(int type, String s);
}
