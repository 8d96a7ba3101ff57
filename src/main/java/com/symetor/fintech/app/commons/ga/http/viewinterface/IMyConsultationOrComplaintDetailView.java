package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.presenter.MyConsultationOrComplaintDetailPresenter;

/**
 * desc    : 我的投诉、我的咨询、我的建议、我的受理、我的办件 详情查询
 *           入口、接口写法和其他模块风格不一致，即设置presenter的方式
 */
public interface IMyConsultationOrComplaintDetailView extends IGAHttpView{

    //设置presenter
    void setPresenter(MyConsultationOrComplaintDetailPresenter presenter);

    //加载数据回调
    void loadDataSuccess();
}
