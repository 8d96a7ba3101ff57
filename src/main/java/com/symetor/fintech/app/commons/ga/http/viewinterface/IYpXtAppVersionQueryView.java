/*
 * App version query callbacks: success delivers a YpXtAppVersionQueryResponseBean, while failure
 * passes only a code string, so no parsed body reaches the view.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.YpXtAppVersionQueryResponseBean;

/**
 * 系统 - 获取APP版本信息接口
 * ElmsXtAppVersionQueryRunnable
 */

public interface IYpXtAppVersionQueryView extends IGAHttpView {
    void xtGetAppVersionQueryHttpSuccess(YpXtAppVersionQueryResponseBean ypXtAppVersionQueryResponseBean);

    void xtGetAppVersionQueryHttpError(String code);

}
