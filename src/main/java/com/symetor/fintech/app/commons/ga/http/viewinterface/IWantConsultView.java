/*
 * Links the view to a WantConsultPresenter. One callback delivers the department list of
 * GspFsx03005ResponseBean.ListBean items, and another confirms submission without data.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx03005ResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.WantConsultPresenter;

import java.util.List;

/**
 * 说明：我要咨询接口的view层
 */

public interface IWantConsultView extends IGAHttpView {
    void setPresenter(WantConsultPresenter presenter);

    void departmentSuccess(List<GspFsx03005ResponseBean.ListBean> listBeen);

    void submitSuccess();
}
