/*
 * Collect-product callbacks: success returns a YpXtQueryProductResponseBean, the same bean type
 * the product query view receives, and failure a code string.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.YpXtQueryProductResponseBean;

/**
 * 系统 - 收藏产品接口
 * ElmsXtCollectRunnable
 */

public interface IYpXtCollectView extends IGAHttpView {

    void xtCollectHttpSuccess(YpXtQueryProductResponseBean ypXtQueryProductResponseBean);

    void xtCollectHttpError(String code);

}
