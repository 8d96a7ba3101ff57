/*
 * Extends ILoadServiceView with one callback that hands the implementing view a
 * ServiceInfoResponseBean for an integrated affair service.
 */
package com.symetor.fintech.app.commons.ga.ui.utils.service.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.ui.utils.service.ILoadServiceView;

public interface ILoadAffairServiceView extends ILoadServiceView {
    /**
     * 加载一体化办事项
     */
    void onLoadAffairService(ServiceInfoResponseBean serviceInfoResponseBean);
}
