/*
 * Same shape as IGetNewsView with renamed methods, so one class can implement both and still tell
 * which presenter's news result arrived.
 */
package com.symetor.fintech.app.productions.sdga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.viewinterface.IGAHttpView;
import com.symetor.fintech.app.productions.sdga.http.bean.response.HomeNewsResponseBean;

/**
 * description: 获取轮播数据
 */
public interface IGetNewsViewForOneData extends IGAHttpView {

    void onGetHomeNewsListForData(HomeNewsResponseBean bean);

    void onGetHomeNewsListFailForData(String msg);

}
