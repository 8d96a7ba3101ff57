/*
 * Sends a login password change request through GspUcApiHelper and tells the view when it
 * succeeds.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.presenter.GAHttpPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.PasswordUpdateView;
import com.symetor.fintech.app.productions.sdga.ui.user.network.GspUcApiHelper;

public class PasswordUpdatePresenterHn extends GAHttpPresenter<PasswordUpdateView> implements IUris {

    /**
     * 修改登录密码
     */
    private static final int REQUEST_CODE_PASSWORD_UPDATE =1000;

    public PasswordUpdatePresenterHn(PasswordUpdateView mView) {
        super(mView);
    }

    public void passwordUpdate(GspUc10021HnRequestBean gspUc10021HnRequestBean) {
        GspUcApiHelper.getInstance().gspHnUc10021(gspUc10021HnRequestBean,REQUEST_CODE_PASSWORD_UPDATE,this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // Success skips the base onHttpSuccess and calls passwordUpdateSuccess with null, so the
        // reply body never reaches the view. Failures use the inherited handling, since
        // onHttpFailure is not overridden.
        switch (requestCode) {
            case REQUEST_CODE_PASSWORD_UPDATE:
                mView.passwordUpdateSuccess(null);
                break;
            default:break;
        }
    }
}
