/*
 * Links the view to a QuestionHelpPresenter through setPresenter and receives the loaded items as
 * a list of GspGld06123ResponseBean.ListBean, not the whole response bean.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspGld06123ResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.QuestionHelpPresenter;

import java.util.List;

/**
 * 说明：帮助跟开创jk时用到的接口
 */

public interface IQuestionHelpView extends IGAHttpView {

    void setPresenter(QuestionHelpPresenter presenter);

    void onLoadSuccess(List<GspGld06123ResponseBean.ListBean> listBeen);
}
