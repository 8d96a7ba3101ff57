package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 控制指纹开关的view的接口
 */
public interface IFingerprintSwitchView extends IGAHttpView {
    /**
     * 开关拉起并密码验证成功
     */
    public void switchOnSuccess(String fingerId);

    /**
     * 开关拉起并密码验证失败
     */
    public void switchOnFail();

    /**
     * 开关关闭成功
     */
    public void switchOffSuccess();

    /**
     * 开关关闭失败
     */
    public void switchOffFail();
}
