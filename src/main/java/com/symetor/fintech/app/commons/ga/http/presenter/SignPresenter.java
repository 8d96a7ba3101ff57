/*
 * Sends a sign request for an integral code and a member id under request code 1 and hands the
 * typed response to the view. Failures go to the inherited onHttpFailure, so this class gives the
 * view no failure callback.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx04008ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ISignView;

public class SignPresenter extends GAHttpPresenter<ISignView> {
    public SignPresenter(ISignView view) {
        super(view);
    }

    public void sign(String integral_code, String memberid) {
        GspFsxApiHelper.getInstance().gspFsx04008(1, this, integral_code, memberid);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        mView.onSignSuccess((GspFsx04008ResponseBean) result);
    }
}
