/*
 * Face check results for password reset, with an untyped success payload and a type code.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface IFaceResetPswView extends IGAHttpView{

    void faceSuccess(int type, Object obj);

    void faceFailure(int type);

}
