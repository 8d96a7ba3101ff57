/*
 * View that gets its ComplaintsPresenter through setPresenter. Its load success and failure
 * callbacks carry no data.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.presenter.ComplaintsPresenter;

/**
 * 描述 投诉建议/咨询列表
 */
public interface IComplaintsView extends IGAHttpView {
    void setPresenter(ComplaintsPresenter presenter);

    void onLoadSuccess();

    void onLoadFail();


}
