/*
 * Extends ILoadServiceView with one callback that hands the implementing view a
 * ServiceInfoResponseBean for a JGJ-type service.
 */
package com.symetor.fintech.app.commons.ga.ui.utils.service.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.ui.utils.service.ILoadServiceView;

public interface ILoadJGJServiceView extends ILoadServiceView {
    /**
     * 加载JGJ类办事项
     */
    void onLoadJGJService(ServiceInfoResponseBean serviceInfoResponseBean);
}
