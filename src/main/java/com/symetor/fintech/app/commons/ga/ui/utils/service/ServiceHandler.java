package com.symetor.fintech.app.commons.ga.ui.utils.service;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;

/**
 * 服务加载接口
 *
 */
public interface ServiceHandler {
    /**
     * 是否由当前处理者处理
     * @param bean
     * @return
     */
    boolean isFit(ServiceInfoResponseBean bean);

    /**
     * 加载业务逻辑
     * @param bean
     * @param baseActivity
     */
    void handle(ServiceInfoResponseBean bean, BaseActivity baseActivity);
}
