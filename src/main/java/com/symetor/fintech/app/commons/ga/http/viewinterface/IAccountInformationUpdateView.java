/*
 * Parameterless callback signalling that an account information update succeeded.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface IAccountInformationUpdateView extends IGAHttpView {
    void onAccountInformationUpdateSuccess();
}
