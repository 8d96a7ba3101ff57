/*
 * Sends a password change through gspUc01005 and reports success by calling the view's
 * passwordUpdateSuccess with null, because the reply body is not read.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc01005RequestBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.PasswordUpdateView;

public class PasswordUpdatePresenter extends GAHttpPresenter<PasswordUpdateView> implements IUris {

    private static final int REQUEST_CODE_PASSWORD_UPDATE = 1000;

    public PasswordUpdatePresenter(PasswordUpdateView view){
        super(view);
    }

    public void passwordUpdate(GspUc01005RequestBean gspUc01005RequestBean) {
        // The arguments go code, callback, bean here, while the Ay and Hn variants put the bean
        // first.
        GspUcApiHelper.getInstance().gspUc01005(REQUEST_CODE_PASSWORD_UPDATE, this,gspUc01005RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        switch (requestCode){
            case REQUEST_CODE_PASSWORD_UPDATE:
                mView.passwordUpdateSuccess(null);
                break;
        }
    }
}
