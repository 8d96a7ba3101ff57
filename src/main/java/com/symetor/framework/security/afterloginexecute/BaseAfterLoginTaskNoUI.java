package com.symetor.framework.security.afterloginexecute;

import android.content.Context;

/**
 * 无界面的登录后执行任务
 */
public abstract class BaseAfterLoginTaskNoUI extends BaseAfterLoginTask {


    /**
     * 登录成功后
     *
     * @param act     上下文
     * @param isLauch 本次登录是否具有启动性质
     * @param isEab   是否是eab登录
     */
    protected abstract void onAfterLogin(Context act, boolean isLauch, boolean isEab) throws Exception;


}
