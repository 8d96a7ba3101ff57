/*
 * Password and phone update callback that signals success with no data.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface PasswordPhoneUpdateViewHb extends IGAHttpView {
    void passwordPhoneUpdateSuccess();
}
