/*
 * Delivers a face login result as AppsLoginNpResponseBean; the method name matches
 * IFaceLoginView's, but the parameter type differs, so one class can implement both as overloads.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.AppsLoginNpResponseBean;

public interface IFaceLoginAyView extends IGAHttpView {

    void faceLoginHttpSeccess(AppsLoginNpResponseBean npResponseBean);

}
