/*
 * Feedback submission callbacks: success delivers the YpXtCommonResponseBean that the person info
 * update view also receives, and failure passes a code string.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.YpXtCommonResponseBean;

/**
 * 系统 - 提交用户反馈信息接口
 * ElmsXtGetFeedbackInfoDataRunnable
 */

public interface IYpXtGetFeedbackInfoDataView extends IGAHttpView {

    void xtGetFeedbackInfoDataHttpSuccess(YpXtCommonResponseBean ypXtCommonResponseBean);

    void xtGetFeedbackInfoDataHttpError(String code);
}
