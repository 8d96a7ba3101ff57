/*
 * Callback contract for the communication view paired with a ConsultsPresenter, delivering a list
 * of TransListBean entries on success.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspHeZwb00026ResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.ConsultsPresenter;

import java.util.List;

/**
 * 沟通界面
 */
public interface IConsultsView extends IGAHttpView {

    void onLoadSuccess(List<GspHeZwb00026ResponseBean.ConsultBean.TransListBean> datas);

    /**
     * Failure carries no error detail, unlike the success path which receives the list.
     */
    void onLoadFail();

    void setPresenter(ConsultsPresenter presenter);
}
