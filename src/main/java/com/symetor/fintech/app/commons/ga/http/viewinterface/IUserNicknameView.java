/*
 * Links the view to a UserNicknamePresenter and confirms the nickname change through a callback
 * with no arguments.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.presenter.UserNicknamePresenter;

/**
 * 说明：修改昵称view层
 */

public interface IUserNicknameView extends IGAHttpView {

    void modifyNicknameSuccess();

    void setPresenter(UserNicknamePresenter presenter);
}
