/*
 * Callback contract paired with a HandleOrderTracePresenter, delivering the handling trace as a
 * list of OrderHandleTraceModel entries.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.OrderHandleTraceModel;
import com.symetor.fintech.app.commons.ga.http.presenter.HandleOrderTracePresenter;

import java.util.List;

public interface IHandleOrderTraceView extends IGAHttpView {
    void setPresenter(HandleOrderTracePresenter presenter);

    /**
     * Only a success callback is declared, so a failed load has no dedicated hook here.
     */
    void onLoadSuccess(List<OrderHandleTraceModel> models);
}
