/*
 * Reports the detail query of a personal notification, used to refresh its live status, as a
 * process result string or an error message string.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 个人通知查询接口（用于更新通知消息的实时状态）
 */
public interface IGovernmentAssistantInnerNotificationDetailQueryView extends IGAHttpView {

    void queryGovernmentAssistantInnerNotificationDetailSuccess(String processResult);

    void queryGovernmentAssistantInnerNotificationDetailFailure(String errorMessage);
}
