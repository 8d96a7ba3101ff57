/*
 * Changes the user's password with gspUc01009, using the logged-in account id. The presenter
 * registers itself with the view on construction and forwards the outcome: an incorrect old
 * password goes to the view, and every other failure goes to the base class.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc01009RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IUpdatePasswordView;

/**
 * 用户修改密码
 */
public class UpdatePasswordPresenter extends GAHttpPresenter<IUpdatePasswordView> {

    public UpdatePasswordPresenter(IUpdatePasswordView view) {
        super(view);
        // The view is handed this presenter only when it is non-null.
        if (mView != null) {
            mView.setPresenter(this);
        }
    }

    public void start( String oldPassword , String newPassword ) {
        GspUc01009RequestBean bean = new GspUc01009RequestBean();
        // MemoryData must already hold user info, or this throws a NullPointerException.
        bean.setLoginAccountId(MemoryData.getInstance().getUserInfo().getLoginAccountId());
        bean.setChangeType("2");
        bean.setOldPassword(oldPassword);
        bean.setNewPassword(newPassword);

        GspUcApiHelper.getInstance().gspUc01009( bean , 0 , this );
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // Success calls the view without checking the result.
        mView.onSuccess();
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // A failure type containing the incorrect-old-password text goes to the view's onFailure.
        // Null and all other types fall through to the base handling.
        if (type != null && type.contains("原密码不正确")) {
            mView.onFailure();
        } else {
            super.onHttpFailure(requestCode, type);
        }
    }
}
