/*
 * Changes the user's nickname by sending a 10101 bind request with the field type "nickname", and
 * tells the IUserNicknameView when it succeeds. The constructor registers the presenter with the
 * view through setPresenter, so the view can call modify.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10101BindRequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IUserNicknameView;

/**
 * 用户昵称Presenter
 */

public class UserNicknamePresenter extends GAHttpPresenter<IUserNicknameView> {

    public UserNicknamePresenter(IUserNicknameView view) {
        super(view);
        // The null check allows construction without a view; the success callback guards mView the
        // same way.
        if (mView != null) {
            mView.setPresenter(this);
        }
    }

    public static final int REQUEST_CODE = 0x1001;

    public void modify(String nickname) {
        // The nickname is sent as given, with no emptiness check here.
        GspUcApiHelper.getInstance().gspUc10101(new GspUc10101BindRequestBean(nickname, "nickname"), REQUEST_CODE,
            this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        if (mView != null) {
            mView.modifyNicknameSuccess();
        }
    }

}
