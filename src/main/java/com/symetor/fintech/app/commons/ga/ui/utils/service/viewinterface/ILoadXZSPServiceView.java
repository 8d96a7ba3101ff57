/*
 * Extends ILoadServiceView with one callback that hands the implementing view a
 * ServiceInfoResponseBean for an XZSP service.
 */
package com.symetor.fintech.app.commons.ga.ui.utils.service.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.ui.utils.service.ILoadServiceView;

public interface ILoadXZSPServiceView extends ILoadServiceView {
    /**
     * 加载行政审批办事项
     */
    void onLoadXZSPService(ServiceInfoResponseBean serviceInfoResponseBean);
}
