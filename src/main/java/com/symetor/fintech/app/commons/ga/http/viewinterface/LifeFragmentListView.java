/*
 * Home page list callback: the view receives a GspFsx11007ResponseBean when the life list loads.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx11007ResponseBean;

/**
 * 首页接口view层
 */
public interface LifeFragmentListView extends IGAHttpView {

    void onGetLifeListSuccess(GspFsx11007ResponseBean data);
}
