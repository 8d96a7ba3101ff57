/*
 * Checks the ID number, then runs a bank-card verification through IdentityVerifyController keyed
 * with AuthData's ESAFE_KEY. The boolean result becomes identifySuccess with no values, or
 * identifyFail with a bank-card failure message. A blank or rejected ID number only shows a toast,
 * so the callback is never invoked in that case.
 */
package com.symetor.fintech.app.commons.auth;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.symetor.framework.transaction.indentityverify.controller.IdentityVerifyRequestController;
import com.symetor.identityverify.controller.IdentityVerifyController;

public class BankAuthen extends Authen {
    @Override
    public void authen(Application application, Context context, String title, String realname, String cardid, String corporatename, String corporateid, String mobile, String bank, final AuthenCallBack callBack) {
        // Empty covers null too; the toast says the ID number cannot be empty.
        if (TextUtils.isEmpty(cardid)) {
            ToastUtils.showToast(context, "身份证号不能为空");
        } else if (!RegularUtils.isIdCardNum(cardid)) {
            ToastUtils.showToast(context, "身份证号不正确");
        } else {
            // ESAFE_KEY is null unless AuthModuleInitializer.init stored it first. Only bank,
            // cardid, realname and mobile go to the verifier, in that order.
            IdentityVerifyController.getInstance(application, AuthData.getInstance().getESAFE_KEY()).startBankCardVerify(context, bank, cardid, realname, mobile, new IdentityVerifyRequestController.IdentityVerifyResultListener() {
                @Override
                public void result(boolean b) {
                    // callBack is final so the anonymous listener can capture it; only the success
                    // flag reaches the callback.
                    if (b) {
                        callBack.identifySuccess();
                    } else {
                        callBack.identifyFail("银行卡认证失败");
                    }
                }
            });
        }
    }

    @Override
    public void authen(Application application, Context context, String title, String realname, String cardid, String corporatename, String corporateid, String mobile, String bank, final AuthenCallBack callBack, String... Comm_Auth_Fields) {
        // Same validation, verifier call and result mapping as the overload above.
        if (TextUtils.isEmpty(cardid)) {
            ToastUtils.showToast(context, "身份证号不能为空");
        } else if (!RegularUtils.isIdCardNum(cardid)) {
            ToastUtils.showToast(context, "身份证号不正确");
        } else {
            IdentityVerifyController.getInstance(application, AuthData.getInstance().getESAFE_KEY()).startBankCardVerify(context, bank, cardid, realname, mobile, new IdentityVerifyRequestController.IdentityVerifyResultListener() {
                @Override
                public void result(boolean b) {
                    if (b) {
                        callBack.identifySuccess();
                    } else {
                        callBack.identifyFail("银行卡认证失败");
                    }
                }
            });
        }
    }

    @Override
    public void authenPurse(Application application, Context context, String title, boolean Rsrv_5_Inf_Dsc, String realname, String Cst_ID, String cardid, String corporatename, String corporateid, String mobile, String bank, AuthenCallBack callBack, String... Comm_Auth_Fields) {

    }
}
