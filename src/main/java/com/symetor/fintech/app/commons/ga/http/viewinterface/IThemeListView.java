/*
 * A single success callback delivers the GspFsx03006ResponseBean, and no failure callback is
 * declared.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx03006ResponseBean;

/**
 * 说明：主题列表接口的view层
 */
public interface IThemeListView extends IGAHttpView {

    void onThemeListSuccess(GspFsx03006ResponseBean bean);
}
