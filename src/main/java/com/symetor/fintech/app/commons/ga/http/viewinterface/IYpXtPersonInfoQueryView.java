/*
 * Personal info query callbacks for the view: success passes a YpXtPersonInfoQueryBean, and
 * failure passes a code string instead of a message.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.YpXtPersonInfoQueryBean;

/**
 * 提供个人信息查询的view
 */

public interface IYpXtPersonInfoQueryView extends IGAHttpView {

    /**
     * 成功
     * @param ypXtQueryProductResponseBean
     */
    void xtPersonInfoQuerySuccess(YpXtPersonInfoQueryBean ypXtQueryProductResponseBean);

    void xtPersonInfoQueryError(String code);
}
