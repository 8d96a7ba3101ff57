/*
 * Apply list view that receives an ApplyPresenter through setPresenter. Loaded rows arrive as
 * GspFsx11007ResponseBean.ListBean items instead of the whole response.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx11007ResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.ApplyPresenter;

import java.util.List;

public interface IApplyView extends IGAHttpView {
    void setPresenter(ApplyPresenter presenter);

    void onLoadSuccess(List<GspFsx11007ResponseBean.ListBean> list);
}
