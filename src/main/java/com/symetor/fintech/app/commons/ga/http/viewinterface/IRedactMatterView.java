/*
 * Success hands back a code string, and failure carries no detail.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 说明：办事指南中编辑要选择的事项的接口View
 */

public interface IRedactMatterView extends IGAHttpView {
    void onRedactMatterSuccess(String code);
    void onRedactMatterFail();
}
