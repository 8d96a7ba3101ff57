/*
 * Success and failure callbacks, each with an int code: success gives an Object, failure a String.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface ConnectGovernmentView extends IGAHttpView{

    void onSuccess(int code, Object result);

    void onFailure(int code, String result);

}
