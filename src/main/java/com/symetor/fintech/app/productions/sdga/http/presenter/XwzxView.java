/*
 * Callbacks that receive the response string, with its request code, for each of the two request
 * kinds XwzxPresenter sends.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.viewinterface.IGAHttpView;

public interface XwzxView extends IGAHttpView {
    void xwzx00001Success(int requestCode, String response);
    void xwzx00002Success(int requestCode, String response);
}
