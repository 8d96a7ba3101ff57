/*
 * Banner message detail view that gets a BannerMsgDetailPresenter through setPresenter. On load it
 * receives the nested BannerDetailRsp.DataModel, not the full response.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.BannerDetailRsp;
import com.symetor.fintech.app.commons.ga.http.presenter.BannerMsgDetailPresenter;

public interface IBannerMsgDetailView extends IGAHttpView {
    void setPresenter(BannerMsgDetailPresenter presenter);

    void onLoadSuccess(BannerDetailRsp.DataModel data);
}
