package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx06022ResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.MyConsultationOrComplaintPresenter;

/**
 * desc    : 我的咨询、投诉建议列表查询、删除
 *           入口、接口写法和其他模块风格不一致，即设置presenter的方式
 */
public interface IMyConsultationOrComplaintView extends IGAHttpView{

    //设置presenter
    void setPresenter(MyConsultationOrComplaintPresenter presenter);

    //查询成功
    void loadDataSuccess(GspFsx06022ResponseBean data);

    //查询失败
    void loadDataFailure(String errorMsg);

    //删除成功
    void deleteSuccess();

    //测评成功
    void cbSuccess();
}
