package com.symetor.fintech.app.commons.ga.ui.utils.service;

import com.symetor.fintech.app.commons.http.IHttpUiView;

/**
 * 服务抽取需要刷新ui，都要使用这个接口继承IHttpUiView
 *
 */
public interface ILoadServiceView extends IHttpUiView {
}
