/*
 * Verifies an SMS code by sending the GspUc00006 request without requiring login, then reads the
 * JSON reply. A non-empty first-login flag goes to a router path, and the mobile key goes straight
 * to the view. The view hears of success only inside the non-null branch, so a null result
 * produces no view callback at all. On failure the view's failure hook is called without the error
 * type.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc00006RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IVerifySmsCodeView;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

public class VerifySmsCodePresenter extends GAHttpPresenter<IVerifySmsCodeView> {
    public static final int VERIFICATION_CODE_QUERY = 10086;

    public VerifySmsCodePresenter(IVerifySmsCodeView view) {
        super(view);
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    public void verificationCodeQuery(GspUc00006RequestBean bean) {
        GspUcApiHelper.getInstance().gspUc00006(VERIFICATION_CODE_QUERY, this, bean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        if (result != null) {
            // The result is cast to String before parsing, so it must arrive as JSON text.
            JSONObject jobj = JSONObject.parseObject((String) result);
            String isFirstLogin = jobj.getString("isFirstLogin");
            // 设置第一次登录标识
            if (!TextUtils.isEmpty(isFirstLogin)) {
                CCBRouter.getInstance().build("/GASPD/setIsFirstLogin").withString("isFirstLogin", isFirstLogin).value();
            }
            // Unlike the flag, mobileKey is not checked for emptiness. fastjson returns null for a
            // missing key, so the view may receive null.
            String mobileKey = jobj.getString("mobileKey");
            mView.verifySmsCodeSuccess(mobileKey);
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        mView.verifySmsCodeFail();
    }
}
