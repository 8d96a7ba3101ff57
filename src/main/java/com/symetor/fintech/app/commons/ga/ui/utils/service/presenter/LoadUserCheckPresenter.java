/*
 * Declares the user-check service type. isFit returns false for every record and handle takes no
 * action, so this type matches no service record.
 */
package com.symetor.fintech.app.commons.ga.ui.utils.service.presenter;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.ui.utils.service.LoadServicePresenter;

/**
 * 用户校验办事项
 */
public class LoadUserCheckPresenter extends LoadServicePresenter {

    @Override
    public boolean isFit(ServiceInfoResponseBean bean) {
        return false;
    }

    @Override
    public void handle(ServiceInfoResponseBean bean, BaseActivity baseActivity) {

    }

}
