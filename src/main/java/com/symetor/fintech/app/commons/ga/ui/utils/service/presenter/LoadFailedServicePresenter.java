/*
 * Acts as a catch-all: isFit accepts every bean, including null. handle only logs the item's
 * affair URL, or null when there is no bean. No screen or dialog is shown to the user.
 */
package com.symetor.fintech.app.commons.ga.ui.utils.service.presenter;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.ui.utils.service.LoadServicePresenter;

public class LoadFailedServicePresenter extends LoadServicePresenter {
    @Override
    public boolean isFit(ServiceInfoResponseBean serviceInfoResponseBean) {
        return true;
    }

    @Override
    public void handle(ServiceInfoResponseBean serviceInfoResponseBean, BaseActivity baseActivity) {
        LogUtils.i(String.format("LoadService事项加载失败【%s】", serviceInfoResponseBean!=null? serviceInfoResponseBean.generateAffairUrl() : null));
    }
}
