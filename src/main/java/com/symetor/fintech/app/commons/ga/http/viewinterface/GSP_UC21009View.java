/*
 * Single success callback passing an int code and an untyped Object result.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface GSP_UC21009View extends IGAHttpView{
    void GSP_UC21009ViewSuccess(int code, Object result);

}
