/*
 * Extends ILoadServiceView with one callback that receives a pay sign request bean, not a service
 * record, for a pay-type service.
 */
package com.symetor.fintech.app.commons.ga.ui.utils.service.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.request.AppsPaySignaRequestBean;
import com.symetor.fintech.app.commons.ga.ui.utils.service.ILoadServiceView;

public interface ILoadPayServiceView extends ILoadServiceView {
    /**
     * 加载缴费办事项
     */
    void onLoadPayService(AppsPaySignaRequestBean appsPaySignaRequestBean);
}
