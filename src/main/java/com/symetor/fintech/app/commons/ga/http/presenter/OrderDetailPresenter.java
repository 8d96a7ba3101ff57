/*
 * Loads and accepts a service order for a detail screen. start sends two independent requests, the
 * order detail and its accessory list, and acceptOrder sends a third; all go through HomeApiHelper
 * with this presenter as the callback. Replies come back through onHttpSuccess, which tells them
 * apart by the request code given to each call and hands the unwrapped entity to the view. Every
 * view call is guarded by a null check on mView, so with a null view the requests still run and
 * the callbacks are skipped.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.AccessoryEntityModel;
import com.symetor.fintech.app.commons.ga.http.bean.response.AccessoryRsp;
import com.symetor.fintech.app.commons.ga.http.bean.response.OrderDetailEntityModel;
import com.symetor.fintech.app.commons.ga.http.bean.response.OrderDetailRsp;
import com.symetor.fintech.app.commons.ga.http.helper.HomeApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IOrderDetailView;

import java.util.List;

/**
 * 订单详情页
 */
public class OrderDetailPresenter extends GAHttpPresenter<IOrderDetailView> {

    /**
     * The codes are distinct so that the single onHttpSuccess can route the replies from all three
     * requests.
     */
    public static final int ACCEPT_ORDER = 0x1001;
    public static final int ORDER_DETAIL = 0x1002;
    public static final int SEARCH_ACCESSORIES = 0x1004;

    public OrderDetailPresenter(IOrderDetailView view) {
        super(view);
        if (mView != null) {
            // Hands this presenter to the view, and only when a view was supplied.
            mView.setPresenter(this);
        }
    }

    public void acceptOrder(String orderNo, String tenancyId) {
        HomeApiHelper.getInstance().acceptOrder(orderNo, tenancyId, ACCEPT_ORDER, this);
    }

    public void start(String orderNo, String tenancyId) {
        HomeApiHelper.getInstance().orderDetail(orderNo, tenancyId, ORDER_DETAIL, this);
        // The two requests are sent one after the other with no ordering between their replies, so
        // the view may get the accessories before or after the detail.
        HomeApiHelper.getInstance().searchAccessories(orderNo, SEARCH_ACCESSORIES, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        LogUtils.i(JSON.toJSONString(result));
        switch (requestCode) {
            case ACCEPT_ORDER:
                if (mView != null) {
                    mView.onAcceptOrderSuccess();
                }
                break;
            case ORDER_DETAIL:
                // A reply of any other type under this code is dropped without a view callback.
                if (result instanceof OrderDetailRsp) {
                    OrderDetailRsp rsp = (OrderDetailRsp) result;
                    OrderDetailEntityModel entityModel = rsp.getMsgEntity();
                    if (mView != null) {
                        mView.onLoadSuccess(entityModel);
                    }
                }
                break;
            case SEARCH_ACCESSORIES:
                LogUtils.i(result.toString());
                if (result instanceof AccessoryRsp) {
                    AccessoryRsp rsp = (AccessoryRsp) result;
                    List<AccessoryEntityModel> entityModelList = rsp.getMsgEntity();
                    if (mView != null) {
                        mView.displayAccessories(entityModelList);
                    }
                }
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        // Logs the failure type after the base class has handled it.
        LogUtils.e(type);
    }
}
