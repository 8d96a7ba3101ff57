/*
 * Face-login HTTP result callbacks: success delivers an AppsBrushFaceLoginNpResponseBean, and
 * failure delivers only an error string.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.AppsBrushFaceLoginNpResponseBean;

/**
 * 说明：刷脸登录相关接口的view层
 */

public interface ISXFaceLoginView extends IGAHttpView {
    void faceLoginHttpSuccess(AppsBrushFaceLoginNpResponseBean result);
    void faceLoginHttpFailure(String error);
}
