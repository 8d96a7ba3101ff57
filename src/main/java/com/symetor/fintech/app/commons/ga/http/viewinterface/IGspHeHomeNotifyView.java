/*
 * Reports the getNotify result; unlike most views here, the failure payload is an untyped Object,
 * not a string.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 获取登录用户消息：action=getNotify
 */
public interface IGspHeHomeNotifyView extends IGAHttpView {
    void getNotifySuccess(int callType, Object o);
    void getNotifyFailure(int callType, Object o);
}
