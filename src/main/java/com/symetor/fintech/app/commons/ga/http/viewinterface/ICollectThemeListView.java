/*
 * Callback passing the theme list result, a GspZmhd10008ResponseBean, along with an int dataFlag.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10008ResponseBean;

/**
 * 功能：征集主题 首页列表
 */
public interface ICollectThemeListView extends IGAHttpView {
    void onCollectThemeListSuccess(GspZmhd10008ResponseBean ResponseBean,int dataFlag);
}
