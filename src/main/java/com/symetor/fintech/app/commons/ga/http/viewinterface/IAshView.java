/*
 * Success and failure callbacks that both pass an int type and a String message.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface IAshView extends IGAHttpView{
    void onAshFailure(int type, String msg);

    void onAshSuccess(int type, String msg);
}
