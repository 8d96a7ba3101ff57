/*
 * Affair list view wired to an AffairListPresenter through setPresenter. Loaded data arrives as a
 * list of nested GspFsx05001ResponseBean.ChildrenBean items rather than the whole response.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx05001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.AffairListPresenter;

import java.util.List;

public interface IAffairListView extends IGAHttpView {
    void setPresenter(AffairListPresenter presenter);

    void onLoadSuccess(List<GspFsx05001ResponseBean.ChildrenBean> list);
}
