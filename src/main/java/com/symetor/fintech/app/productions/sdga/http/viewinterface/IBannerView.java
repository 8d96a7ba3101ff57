/*
 * View callbacks for banner loading; SDP5BannerPresenter calls onGetBannerSuccess with the parsed
 * bean and sends failures to showToast instead of onGetBannerFail.
 */
package com.symetor.fintech.app.productions.sdga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.viewinterface.IGAHttpView;
import com.symetor.fintech.app.productions.sdga.http.bean.response.BannerResponseBean;

/**
 * description: 获取首页banner展示数据
 */

public interface IBannerView extends IGAHttpView {

    void onGetBannerSuccess(BannerResponseBean bean);

    void onGetBannerFail(String msg);
}
