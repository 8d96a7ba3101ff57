/*
 * Requests a phone verification code. A null or empty phone is rejected with a toast and no
 * request is sent. Otherwise GspGldApiHelper.gspGld13002 is called with the fixed first argument
 * "21", the phone and request code 0, and a success simply tells the view that the request
 * succeeded.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import android.text.TextUtils;

import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspGldApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGldVerificationCodeQueryView;

/**
 * 领到贷修改密码获取手机号验证码
 */

public class GldVerificationCodeQueryPresenter extends GAHttpPresenter<IGldVerificationCodeQueryView> implements IUris {

    public GldVerificationCodeQueryPresenter(IGldVerificationCodeQueryView v) {
        super(v);
    }

    public void getVerificationCode(String phone) {
        if (TextUtils.isEmpty(phone)) mView.showToast("电话号码不能为空！");
        else GspGldApiHelper.getInstance().gspGld13002("21", phone, 0, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object t) {
        super.onHttpSuccess(requestCode, t);
        mView.onGetVerificationCodeSuccess();
    }

}
