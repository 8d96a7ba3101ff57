/*
 * Paged hot-info callbacks: success delivers a YpXtHotinfoByPageResponseBean and failure a code
 * string; neither carries a requestCode, so overlapping requests cannot be told apart here.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.YpXtHotinfoByPageResponseBean;

/**
 * 系统 - 热点信息接口
 * ElmsXtHotInfoByPageRunnable
 */

public interface IYpXtHotInfoByPageView extends IGAHttpView {

    void xtHotInfoByPageHttpSuccess(YpXtHotinfoByPageResponseBean ypXtHotinfoByPageResponseBean);

    void xtHotInfoByPageHttpError(String code);

}
