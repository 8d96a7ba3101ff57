/*
 * Logout callback that signals success with no response data.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface UserLogoutViewAy extends IGAHttpView {
    void userlogoutSuccess( );
}
