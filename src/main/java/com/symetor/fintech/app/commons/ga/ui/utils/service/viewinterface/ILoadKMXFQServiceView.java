/*
 * Extends ILoadServiceView with one callback that hands the implementing view a
 * ServiceInfoResponseBean for a KMXFQ-type service.
 */
package com.symetor.fintech.app.commons.ga.ui.utils.service.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.ui.utils.service.ILoadServiceView;

public interface ILoadKMXFQServiceView extends ILoadServiceView {
    /**
     * 加载KMXFQ类办事项
     */
    void onLoadKMXFQService(ServiceInfoResponseBean serviceInfoResponseBean);
}
