/*
 * Loads the operation trace for one manage ID through HomeApiHelper and passes the trace list to
 * the view. The constructor registers itself with the view through setPresenter when a view is
 * given. Success acts only on an OrderTraceRsp result; failures are logged after base-class
 * handling.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.OrderHandleTraceModel;
import com.symetor.fintech.app.commons.ga.http.bean.response.OrderTraceRsp;
import com.symetor.fintech.app.commons.ga.http.helper.HomeApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IHandleOrderTraceView;

import java.util.List;

/**
 * des: 操作留痕
 */

public class HandleOrderTracePresenter extends GAHttpPresenter<IHandleOrderTraceView> {

  public HandleOrderTracePresenter(IHandleOrderTraceView view) {
    super(view);
    if (mView != null) {
      mView.setPresenter(this);
    }
  }

  /**
   * 操作留痕
   */
  public void orderHandleTrace(String manageId) {
    HomeApiHelper.getInstance().orderHandleTrace(manageId, this);
  }

  @Override
  public void onHttpSuccess(int requestCode, Object result) {
    LogUtils.i(result.toString());
    // Results of any other type are logged and then ignored, so the view gets no callback for
    // them.
    if (result instanceof OrderTraceRsp) {
      OrderTraceRsp rsp = (OrderTraceRsp) result;
      List<OrderHandleTraceModel> orderTraces = rsp.getMsgEntity();

      // The list from getMsgEntity goes to the view as is, with no null or empty check.
      if (mView != null) {
        mView.onLoadSuccess(orderTraces);
      }
    }

  }

  @Override
  public void onHttpFailure(int requestCode, String type) {
    super.onHttpFailure(requestCode, type);
    LogUtils.e(type);
  }

}
