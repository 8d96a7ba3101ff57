/*
 * Product collected-state query callbacks: the answer comes back in a
 * YpXtQueryProductResponseBean, the same type the collect and uncollect callbacks receive, or as a
 * code string on failure.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.YpXtQueryProductResponseBean;

/**
 * 系统 - 查询是否收藏产品
 * ElmsXtQueryProductRunnable
 */

public interface IYpXtQueryProductView extends IGAHttpView {

    void xtQueryProductHttpSuccess(YpXtQueryProductResponseBean ypXtQueryProductResponseBean);

    void xtQueryProductHttpError(String code);


}
