/*
 * Links the view to a RejectOrderPresenter and reports an attachment upload as either a URL or an
 * error message. A separate callback reports that handling succeeded.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.presenter.RejectOrderPresenter;

/**
 * 说明：取消订单接口的view层
 */

public interface IRejectOrderView extends IGAHttpView {

    void setPresenter(RejectOrderPresenter presenter);

    void onUploadAccessorySuccess(String url);

    void onUploadAccessoryFail(String msg);

    void onHandleSuccess();
}
