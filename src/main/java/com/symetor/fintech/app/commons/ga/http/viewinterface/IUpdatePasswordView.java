/*
 * Links the view to an UpdatePasswordPresenter and reports the outcome through success and failure
 * callbacks that take no arguments.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.presenter.UpdatePasswordPresenter;

/**
 * 说明：修改密码接口的view层
 */

public interface IUpdatePasswordView extends IGAHttpView {
    void onSuccess();
    void onFailure();

    void setPresenter(UpdatePasswordPresenter presenter);
}
