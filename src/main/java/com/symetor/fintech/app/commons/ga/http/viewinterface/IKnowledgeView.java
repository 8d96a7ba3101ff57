package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.KnowledgeModel;
import com.symetor.fintech.app.commons.ga.http.presenter.KnowledgePresenter;

import java.util.List;

/**
 * desc    : 数据显示接口
 */
public interface IKnowledgeView extends IGAHttpView{

    //设置presenter
    void setPresenter(KnowledgePresenter presenter);

    //加载数据回调
    void onLoadSuccess(List<KnowledgeModel> modelList);

    //加载失败回调
    void onLoadError();

    //选项点击
    void onItemClick(String id);

}
