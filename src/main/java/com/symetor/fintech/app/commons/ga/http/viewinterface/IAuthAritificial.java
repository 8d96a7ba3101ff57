/*
 * Single success callback, onAuthArtificialSuccess, which passes back a String message.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface IAuthAritificial extends IGAHttpView{
    void onAuthArtificialSuccess(String msg);
}
