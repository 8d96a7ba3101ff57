/*
 * Lets step fragments move the reset flow back, or forward with data.
 */
package com.symetor.fintech.app.productions.sdga.ui.user.pwd;

public interface FindPwdListener {

    void before();

    void next(FindPwdTransData transData);
}
