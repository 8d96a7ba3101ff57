/*
 * Unbind view that receives its AccountUnbindPresenter through setPresenter and learns of success
 * through unbindSuccess.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.presenter.AccountUnbindPresenter;

public interface IAccountUnbindView extends IGAHttpView{
    void unbindSuccess();

    void setPresenter(AccountUnbindPresenter presenter);
}
