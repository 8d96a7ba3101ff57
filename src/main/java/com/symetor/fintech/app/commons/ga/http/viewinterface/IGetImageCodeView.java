/*
 * Reports an image code as a string on success, or an error message string.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface IGetImageCodeView extends IGAHttpView {

    void getImageCodeSuccess(String imgCode);


    void getImageCodeFail(String errorMsg);
}
