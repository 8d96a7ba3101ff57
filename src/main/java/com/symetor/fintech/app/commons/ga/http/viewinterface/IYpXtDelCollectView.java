package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.YpXtQueryProductResponseBean;

/**
 * 系统 - 取消收藏产品接口
 * ElmsXtDelCollectRunnable
 */

public interface IYpXtDelCollectView extends IGAHttpView {

    /**
     * 删除成功
     *
     * @param ypXtQueryProductResponseBean
     */
    void xtDelCollectHttpSuccess(YpXtQueryProductResponseBean ypXtQueryProductResponseBean);

    /**
     * 删除失败
     * @param code
     */
    void xtDelCollectHttpError(String code);
}
