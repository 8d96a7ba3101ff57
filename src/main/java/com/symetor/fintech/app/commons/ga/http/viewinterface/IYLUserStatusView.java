/*
 * Hands the view the user status result as a raw string.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface IYLUserStatusView extends IGAHttpView {
    void userStatus(String result);
}
