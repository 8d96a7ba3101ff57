/*
 * Delivers the personal notification list as a GspFsx14001ResponseBean on success, or passes an
 * error message string to the failure callback.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx14001ResponseBean;

/**
 * 个人通知查询接口
 */
public interface IGovernmentAssistantInnerNotificationListView extends IGAHttpView {

    void listGovernmentAssistantInnerNotificationSuccess(GspFsx14001ResponseBean bean);

    void listGovernmentAssistantInnerNotificationFailure(String errorMessage);
}
