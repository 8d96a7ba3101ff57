/*
 * Delivers the service guide list; its onGuideListSuccess signature is identical to
 * IHomeServiceView's, so one implementation satisfies both.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx05001ResponseBean;

/**
 * 服务指南列表
 */
public interface IGuideListView extends IGAHttpView {
    void onGuideListSuccess(GspFsx05001ResponseBean responseBean);
}
