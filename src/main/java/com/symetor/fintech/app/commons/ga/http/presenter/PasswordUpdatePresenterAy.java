/*
 * Changes a password through gspUc10021, using PasswordUpdateView as the other password-update
 * presenters do, so any of them can drive the same view type. On success it calls
 * passwordUpdateSuccess with null.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10021RequestBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.PasswordUpdateView;

/**
 * 原密码 修改密码Presenter
 */
public class PasswordUpdatePresenterAy extends GAHttpPresenter<PasswordUpdateView> implements IUris {

    private static final int REQUEST_CODE_PASSWORD_UPDATE = 1000;

    public PasswordUpdatePresenterAy(PasswordUpdateView view){
        super(view);
    }

    public void passwordUpdate(GspUc10021RequestBean gspUc10021RequestBean) {
        GspUcApiHelper.getInstance().gspUc10021(gspUc10021RequestBean, REQUEST_CODE_PASSWORD_UPDATE, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        switch (requestCode){
            case REQUEST_CODE_PASSWORD_UPDATE:
                // Null is passed because this presenter never reads the reply, so the view gets no
                // data from this path.
                mView.passwordUpdateSuccess(null);
                break;
        }
    }
}
