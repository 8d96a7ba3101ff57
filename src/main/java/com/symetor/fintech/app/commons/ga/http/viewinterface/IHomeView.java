package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.BannerEntity;
import com.symetor.fintech.app.commons.ga.http.bean.response.OrderEntityModel;
import com.symetor.fintech.app.commons.ga.http.presenter.HomePresenter;

import java.util.List;

/**
 * Callback contract paired with a HomePresenter: it fills the home screen with a banner list, an
 * order list or an empty placeholder.
 */
public interface IHomeView extends IGAHttpView {
    void setPresenter(HomePresenter presenter);

    void updateBanner(List<BannerEntity> entities);

    void onLoadSuccess(List<OrderEntityModel> orderDetails);

    void onEmptyHolder();

    /**
     * A banner detail is identified by code, title and link strings.
     */
    void displayBannerDetail(String code, String title, String detailLink);

    /**
     * An order detail is identified by its link, order id and order status, all passed as strings.
     */
    void displayOrderDetail(String orderDetailLink, String orderId, String orderStatus);

}
