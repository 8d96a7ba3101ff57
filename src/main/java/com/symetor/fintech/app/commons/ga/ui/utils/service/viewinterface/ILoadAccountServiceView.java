/*
 * Extends ILoadServiceView with one callback that hands the implementing view a
 * ServiceInfoResponseBean for a fund-account service.
 */
package com.symetor.fintech.app.commons.ga.ui.utils.service.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.ui.utils.service.ILoadServiceView;

public interface ILoadAccountServiceView extends ILoadServiceView {
    /**
     * 加载资金账户办事项
     */
    void onLoadAccountService(ServiceInfoResponseBean serviceInfoResponseBean);
}
