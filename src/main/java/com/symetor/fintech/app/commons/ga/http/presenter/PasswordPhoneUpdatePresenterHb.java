/*
 * Drives a phone-number change with two requests, gspUc01018 and gspUc01019, that use one request
 * code. Whichever succeeds triggers the same passwordPhoneUpdateSuccess callback, and no reply
 * data reaches the view. A caller running both steps must therefore track for itself which step it
 * started.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc01018RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc01019RequestBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.PasswordPhoneUpdateViewHb;

/**
 * 修改手机号(登陆框-HB)
 */
public class PasswordPhoneUpdatePresenterHb extends GAHttpPresenter<PasswordPhoneUpdateViewHb> implements IUris {

    private static final int REQUEST_CODE_PASSWORD_UPDATE = 1000;

    public PasswordPhoneUpdatePresenterHb(PasswordPhoneUpdateViewHb view){
        super(view);
    }

    public void passwordUpdate01018(GspUc01018RequestBean gspUc01018RequestBean) {
        // Both methods pass this presenter as the callback, so success from either returns through
        // onHttpSuccess below.
        GspUcApiHelper.getInstance().gspUc01018(REQUEST_CODE_PASSWORD_UPDATE, this, gspUc01018RequestBean);
    }

    public void passwordUpdate01019(GspUc01019RequestBean gspUc01019RequestBean) {
        GspUcApiHelper.getInstance().gspUc01019(REQUEST_CODE_PASSWORD_UPDATE, this, gspUc01019RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        switch (requestCode){
            case REQUEST_CODE_PASSWORD_UPDATE:
                mView.passwordPhoneUpdateSuccess();
                break;
        }
    }
}
