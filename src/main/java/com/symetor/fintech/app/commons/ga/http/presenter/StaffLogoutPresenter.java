/*
 * Presenter that sends the staff logout request through GspGldApiHelper and tells IStaffLogoutView
 * when the call is over.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.helper.GspGldApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IStaffLogoutView;

/**
 * <p/>
 * description:工作人员登出
 */
public class StaffLogoutPresenter extends GAHttpPresenter<IStaffLogoutView> {


    public StaffLogoutPresenter(IStaffLogoutView iView) {
        super(iView);
    }

    /**
     * Request code that ties the logout reply to the switch cases below.
     */
    private static final int REQUEST_CODE_LOGINOUT = 1000;

    /***
     * 工作人员登出
     */
    public void loginOut() {
        GspGldApiHelper.getInstance().gspGld01012(REQUEST_CODE_LOGINOUT, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case REQUEST_CODE_LOGINOUT:
                 mView.onLoginOutSuccess();
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // A failed logout is reported with the same onLoginOutSuccess call as a successful one,
        // and the base failure handling is not called.
        switch (requestCode) {
            case REQUEST_CODE_LOGINOUT://登出返回错误
                mView.onLoginOutSuccess();
                break;
        }
    }

}
