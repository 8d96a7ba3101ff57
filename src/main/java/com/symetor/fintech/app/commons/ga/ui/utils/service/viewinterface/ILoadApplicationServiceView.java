/*
 * Extends ILoadServiceView with one callback that hands the implementing view a
 * ServiceInfoResponseBean for an application-type service.
 */
package com.symetor.fintech.app.commons.ga.ui.utils.service.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.ui.utils.service.ILoadServiceView;

public interface ILoadApplicationServiceView extends ILoadServiceView {
    /**
     * 加载应用类办事项
     */
    void onLoadApplicationService(ServiceInfoResponseBean serviceInfoResponseBean);
}
