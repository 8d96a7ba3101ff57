/*
 * Base class for the handlers that the chain tries in order. By default it declines every bean, so
 * a subclass must override isFit to ever be chosen, and it must supply handle.
 */
package com.symetor.fintech.app.commons.ga.ui.utils.service;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;

/**
 * 抽象service的实现类
 */
public abstract class LoadServicePresenter implements ServiceHandler{
    @Override
    public boolean isFit(ServiceInfoResponseBean bean){
        return false;
    }

    @Override
    public abstract void handle(ServiceInfoResponseBean bean, BaseActivity baseActivity);
}
