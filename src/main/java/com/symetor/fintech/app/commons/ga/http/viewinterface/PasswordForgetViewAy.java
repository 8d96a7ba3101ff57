/*
 * Forgotten-password callback that signals success with no response data.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface PasswordForgetViewAy extends IGAHttpView {
    void passwordForgetSuccess( );
}
