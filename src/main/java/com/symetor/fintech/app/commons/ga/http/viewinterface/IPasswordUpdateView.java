/*
 * Signals only that the password change succeeded; it passes no data.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface IPasswordUpdateView extends IGAHttpView{

    //调用修改密码接口成功
    void onModifyPwdSuccess();


}
