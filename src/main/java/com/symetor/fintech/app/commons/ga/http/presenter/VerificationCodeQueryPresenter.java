/*
 * Sends the GspUc00006 verification request for a screen that does not require login. On success
 * it reads two optional fields from the JSON reply, passes each through its own router path, then
 * tells the view. The request-code constant tags the call so the callbacks can match it. Both
 * callbacks run the base-class handler before notifying the view, and a failure passes its error
 * type string through unchanged.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc00006RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IVerificationCodeQueryView;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

public class VerificationCodeQueryPresenter extends GAHttpPresenter<IVerificationCodeQueryView> {
    public static final int VERIFICATION_CODE_QUERY = 10086;

    public VerificationCodeQueryPresenter(IVerificationCodeQueryView view) {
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
            // The result must be a JSON string, because it is cast to String before fastjson
            // parses it.
            JSONObject object = JSONObject.parseObject((String) result);
            String isFirstLogin = object.getString("isFirstLogin");
            String mobileKey = object.getString("mobileKey");
            // 设置第一次登录标识
            if (!TextUtils.isEmpty(isFirstLogin)) {
                CCBRouter.getInstance().build("/GASPD/setIsFirstLogin").withString("isFirstLogin", isFirstLogin).value();
            }
            if (!TextUtils.isEmpty(mobileKey)) {
                CCBRouter.getInstance().build("/GASPD/setMobileKey").withString("mobileKey", mobileKey).value();
            }
        }
        // This runs even when result is null, so the view hears of success whether or not anything
        // was read from the reply.
        mView.onVerificationCodeQuerySuccess();
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        mView.onVerificationCodeQueryFail(type);
    }
}
