/*
 * Unlike its neighbours, this interface extends IHttpUiView rather than IGAHttpView. Success
 * delivers an AppsConvoyFaceVerifyQueryResponse, and failure passes nothing.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.AppsConvoyFaceVerifyQueryResponse;
import com.symetor.fintech.app.commons.http.IHttpUiView;

/**
 * 查询人脸识别成功服务列表
 */
public interface IAppsConvoyFaceVerifyQueryView extends IHttpUiView {
    void appsConvoyFaceVerifyQueryHttpSuccess(AppsConvoyFaceVerifyQueryResponse body);
    void appsConvoyFaceVerifyQueryHttpFailure();
}
