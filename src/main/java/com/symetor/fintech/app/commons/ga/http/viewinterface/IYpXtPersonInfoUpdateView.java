/*
 * User info update callbacks: success returns the YpXtCommonResponseBean shared with feedback
 * submission, and failure a code string.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.YpXtCommonResponseBean;

/**
 * 系统 - 用户信息修改接口
 */

public interface IYpXtPersonInfoUpdateView extends IGAHttpView {
    void XtPersonInfoUpdateHttpSuccess(YpXtCommonResponseBean ypXtCommonResponseBean);

    void XtPersonInfoUpdateHttpError(String code);


}
