/*
 * Callbacks for the home page's more screen: after it receives its XAMorePresenter, the view is
 * given the matter children list and the recommend response in separate calls, and no failure
 * callback is declared here.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx05001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx11002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.XAMorePresenter;

import java.util.List;

/**
 * 首页更多页面
 */
public interface IXAMoreView extends IGAHttpView {

    void setPresenter(XAMorePresenter presenter);

    void loadMattersSuccess(List<GspFsx05001ResponseBean.ChildrenBean> data);

    void loadRecommendSuccess(GspFsx11002ResponseBean data);
}
