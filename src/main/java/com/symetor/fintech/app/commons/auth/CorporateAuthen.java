/*
 * Checks the ID number, then starts a company verification through IdentityVerifyController keyed
 * with AuthData's ESAFE_KEY. It passes realname, cardid, corporatename and corporateid in that
 * order. The boolean result becomes identifySuccess with no values, or identifyFail with a message
 * that the legal-person check failed. A blank or rejected ID number only shows a toast and leaves
 * the callback uncalled.
 */
package com.symetor.fintech.app.commons.auth;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.symetor.framework.transaction.indentityverify.controller.IdentityVerifyRequestController;
import com.symetor.identityverify.controller.IdentityVerifyController;

public class CorporateAuthen extends Authen {
    @Override
    public void authen(Application application, Context context, String title, String realname, String cardid, String corporatename, String corporateid, String mobile, String bank, final AuthenCallBack callBack) {
        // TextUtils.isEmpty treats null as empty; the toast says the ID number cannot be empty.
        if (TextUtils.isEmpty(cardid)) {
            ToastUtils.showToast(context, "身份证号不能为空");
        } else if (!RegularUtils.isIdCardNum(cardid)) {
            ToastUtils.showToast(context, "身份证号不正确");
        } else {
            // Without a prior AuthModuleInitializer.init, the key passed here is null.
            IdentityVerifyController.getInstance(application, AuthData.getInstance().getESAFE_KEY()).startCompanyVerify(context, realname, cardid, corporatename, corporateid, new IdentityVerifyRequestController.IdentityVerifyResultListener() {
                @Override
                public void result(boolean b) {
                    // Only the success flag is read; no detail from the verifier reaches the
                    // callback.
                    if (b) {
                        callBack.identifySuccess();
                    } else {
                        callBack.identifyFail("法人认证失败");
                    }
                }
            });
        }
    }

    @Override
    public void authen(Application application, Context context, String title, String realname, String cardid, String corporatename, String corporateid, String mobile, String bank, final AuthenCallBack callBack, String... Comm_Auth_Fields) {
        // The variadic overload repeats the same validation, verifier call and result mapping.
        if (TextUtils.isEmpty(cardid)) {
            ToastUtils.showToast(context, "身份证号不能为空");
        } else if (!RegularUtils.isIdCardNum(cardid)) {
            ToastUtils.showToast(context, "身份证号不正确");
        } else {
            IdentityVerifyController.getInstance(application, AuthData.getInstance().getESAFE_KEY()).startCompanyVerify(context, realname, cardid, corporatename, corporateid, new IdentityVerifyRequestController.IdentityVerifyResultListener() {
                @Override
                public void result(boolean b) {
                    if (b) {
                        callBack.identifySuccess();
                    } else {
                        callBack.identifyFail("法人认证失败");
                    }
                }
            });
        }
    }

    @Override
    public void authenPurse(Application application, Context context, String title, boolean Rsrv_5_Inf_Dsc, String realname, String Cst_ID, String cardid, String corporatename, String corporateid, String mobile, String bank, AuthenCallBack callBack, String... Comm_Auth_Fields) {

    }
}
