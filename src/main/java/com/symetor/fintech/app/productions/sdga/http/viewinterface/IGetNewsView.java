/*
 * View callbacks that SDP5HomeNewsDataPresenter uses for home news pages: the parsed
 * HomeNewsResponseBean on success, and the failure string otherwise.
 */
package com.symetor.fintech.app.productions.sdga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.viewinterface.IGAHttpView;
import com.symetor.fintech.app.productions.sdga.http.bean.response.HomeNewsResponseBean;

/**
 * description: 获取轮播数据
 */
public interface IGetNewsView extends IGAHttpView {

    void onGetHomeNewsList(HomeNewsResponseBean bean);

    void onGetHomeNewsListFail(String msg);

}
