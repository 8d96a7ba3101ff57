/*
 * Signals a successful forgotten-password flow to the view, without any response data.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface PasswordForgetOldView extends IGAHttpView {
    void passwordForgetSuccessOld();
}
