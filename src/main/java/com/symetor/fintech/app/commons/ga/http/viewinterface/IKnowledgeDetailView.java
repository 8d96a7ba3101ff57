package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.KnowledgeDetailEntityModel;
import com.symetor.fintech.app.commons.ga.http.presenter.KnowledgeDetailPresenter;

/**
 * desc    : 数据详情显示接口
 */
public interface IKnowledgeDetailView extends IGAHttpView{

    //设置presenter
    void setPresenter(KnowledgeDetailPresenter presenter);

    //加载数据回调
    void onLoadSuccess(KnowledgeDetailEntityModel data);

}
