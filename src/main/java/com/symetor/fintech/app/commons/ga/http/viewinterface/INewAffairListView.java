package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.NewAffairListPresenter;

import java.util.List;

/**
 * desc    : 数据显示接口
 */
public interface INewAffairListView extends IGAHttpView{

    //设置presenter
    void setPresenter(NewAffairListPresenter presenter);

    //加载数据回调
    void onLoadSuccess(List<GspYypthl10001ResponseBean.Children> modelList);
        
}
