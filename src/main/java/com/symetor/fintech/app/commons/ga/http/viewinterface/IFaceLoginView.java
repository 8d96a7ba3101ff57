/*
 * Delivers a face login result as AppsBrushFaceLoginNpResponseBean; it shares its method name with
 * IFaceLoginAyView but not its parameter type.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.AppsBrushFaceLoginNpResponseBean;

public interface IFaceLoginView extends IGAHttpView {

    void faceLoginHttpSeccess(AppsBrushFaceLoginNpResponseBean npResponseBean);

}
