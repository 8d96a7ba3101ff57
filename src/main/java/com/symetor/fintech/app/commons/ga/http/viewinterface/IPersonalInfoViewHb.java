/*
 * Profile callbacks; portrait upload success passes both $fileUrl and attUrl to the view.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface IPersonalInfoViewHb extends IGAHttpView {

    //上传头像成功回调
    void uploadPortrait(String $fileUrl, String attUrl);

    //个人信息修改地址接口回调
    void modifyUrlSuccess(String $eccbDynamicToken);

}
