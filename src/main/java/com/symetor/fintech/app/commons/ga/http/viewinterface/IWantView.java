/*
 * Shared view contract linked to an IWantPresenter, in which the loaded GspFsx11007ResponseBean
 * arrives whole through onLoadSuccess.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx11007ResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.IWantPresenter;

/**
 * 说明：我要XX的公共接口的view层
 */

public interface IWantView extends IGAHttpView{
    void setPresenter(IWantPresenter presenter);

    void onLoadSuccess(GspFsx11007ResponseBean bean);
}
