/*
 * Callback contract between a work-order screen and WorkOrderPresenter: the view is handed its
 * presenter, then gets either the loaded order list or a failure message, and can be asked to show
 * one order's detail by URL, category and status.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.OrderEntityModel;
import com.symetor.fintech.app.commons.ga.http.presenter.WorkOrderPresenter;

import java.util.List;

public interface IWorkOrderView extends IGAHttpView {
    void setPresenter(WorkOrderPresenter presenter);

    void onLoadSuccess(final List<OrderEntityModel> orderList);

    void onLoadFail(String failMsg);

    /**
     * 展示工单详情
     *
     * @param orderUrl      工单路径
     * @param orderCategory 工单分类
     * @param orderStatus   工单状态
     */
    void displayOrderDetail(String orderUrl, String orderCategory, String orderStatus);
}
