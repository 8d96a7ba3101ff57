/*
 * Two parameterless callbacks, one for a successful update and one for a successful cancel.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface IAuthUpdateUserInfoView extends IGAHttpView {
    void onUpdateSuceess();
    void onCancelSuccess();
}
