/*
 * View contract for an order detail screen: it is given its presenter, then receives the loaded
 * details, an attachment list, and the results of accepting or rejecting the order.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.AccessoryEntityModel;
import com.symetor.fintech.app.commons.ga.http.bean.response.OrderDetailEntityModel;
import com.symetor.fintech.app.commons.ga.http.presenter.OrderDetailPresenter;

import java.util.List;

public interface IOrderDetailView extends IGAHttpView {

    void setPresenter(OrderDetailPresenter presenter);

    void onLoadSuccess(OrderDetailEntityModel data);

    void displayAccessories(List<AccessoryEntityModel> accessoryList);

    void onAcceptOrderSuccess();

    void onRejectAcceptOrderSuccess();

}
