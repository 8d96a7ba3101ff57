package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.presenter.PersonalInfoPresenter;

/**
 * desc    : 个人信息修改接口
 */
public interface IPersonalInfoView extends IGAHttpView{

    //设置presenter
    void setPresenter(PersonalInfoPresenter presenter);

    //上传头像成功回调
    void uploadPortrait(String $fileUrl);

    //个人信息修改地址接口回调
    void modifyUrlSuccess(String $eccbDynamicToken);

    //绑定回调
    void bindSuccess(String result);

    //解绑定回调
    void unBindSuccess(String result);

}
