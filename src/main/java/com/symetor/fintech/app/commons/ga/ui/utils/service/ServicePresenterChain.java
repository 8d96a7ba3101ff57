/*
 * Walks the handler list from a start index and hands the bean to the first handler whose isFit
 * accepts it, so at most one handler runs. Each miss builds a new chain at index + 1, which makes
 * the walk recursive with depth up to the list size. An index at or past the end ends the walk
 * silently.
 */
package com.symetor.fintech.app.commons.ga.ui.utils.service;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;

import java.util.List;

/**
 * 按顺序交给第一个匹配的处理者处理
 */
public class ServicePresenterChain{
    private final List<LoadServicePresenter> presenters;
    private final ServiceInfoResponseBean bean;
    private final int index;

    public  ServicePresenterChain(List<LoadServicePresenter> presenters,int index,ServiceInfoResponseBean bean){
        this.presenters = presenters;
        this.index = index;
        this.bean = bean;
    }
    public void proceed(BaseActivity baseActivity){
        if(index<presenters.size()){
            LoadServicePresenter serviceHandler = presenters.get(index);
            if(serviceHandler.isFit(bean)) {
                serviceHandler.handle(bean,baseActivity);
            } else {
                new ServicePresenterChain(presenters,index + 1, bean).proceed(baseActivity);
            }
        }
    }
}
