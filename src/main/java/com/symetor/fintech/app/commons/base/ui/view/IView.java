/*
 * Contract a screen implements so shared code can ask whether it requires login and reach its
 * activity and navigation helper.
 */
package com.symetor.fintech.app.commons.base.ui.view;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.base.ui.IActivityStarter;

public interface IView {

    /**
     * 需要判断是否登录
     */
    boolean needLogin();

    /**
     * 获取当前的Activity
     */
    BaseActivity getBaseActivity();

    /**
     * Activity跳转工具
     */
    IActivityStarter getActivityStarter();
}
