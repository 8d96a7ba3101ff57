/*
 * Fetches the user agreement for the shared login flow and passes its resultData to the view.
 * getUserAgreement sends the request with request code 0 and this presenter as the callback. It
 * goes through the helper returned by of(baseUrl, ...) when StringUtil accepts baseUrl, and
 * through the default helper otherwise. The HTTP layer then calls onHttpSuccess or onHttpFailure
 * with that code. Both act only on code 0: success parses the response string with fastjson, and
 * failure forwards the type string to the view.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.YpXtGetUserAgreementResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.YpXtApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IYpXtGetUserAgreementView;
import com.symetor.fintech.app.commons.utils.StringUtil;

/**
 * 公共登录-获取用户协议
 */
public class YpXtGetUserAgreementPresenter extends GAHttpPresenter<IYpXtGetUserAgreementView> {

    private static final int BY_TENCENT_LOGIN_REQUEST_CODE = 0x3E8;

    //baseUrl地址，为空时使用默认地址
    private String baseUrl;

    public YpXtGetUserAgreementPresenter(IYpXtGetUserAgreementView view) {
        super(view);
    }

    /**
     *
     * @param view IYpXtGetUserAgreementView泛型的实现类。
     * @param baseUrl baseurl链接地址
     */
    public YpXtGetUserAgreementPresenter(IYpXtGetUserAgreementView view, String baseUrl) {
        super(view);
        this.baseUrl = baseUrl;
    }

    /**
     * Fixed at false for every instance; only YpXtPresenter lets the caller choose this flag.
     */
    @Override
    public boolean needLogin() {
        return false;
    }

    public void getUserAgreement() {
        if (StringUtil.isNotEmpty(baseUrl, true)) {
            // Code 0 here is the only code the case branches of both callbacks below react to.
            YpXtApiHelper.getInstance().of(baseUrl, YpXtApiHelper.class).ypXtGetUserAgreement(0, this);
        } else {
            YpXtApiHelper.getInstance().ypXtGetUserAgreement(0, this);
        }
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        LogUtils.i(JSON.toJSONString(result));
        switch (requestCode) {
            case 0:
                // The cast requires the helper to deliver the raw response body as a String for
                // this call.
                String resultString = (String) result;
                YpXtGetUserAgreementResponseBean bean = JSON.parseObject(resultString, YpXtGetUserAgreementResponseBean.class);
                // Only resultData reaches the view, not the whole parsed bean.
                mView.xtGetUserAgreementHttpSuccess(bean.getResultData());
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // The base class sees the failure first; then the view receives the same type string.
        super.onHttpFailure(requestCode, type);
        switch (requestCode) {
            case 0:
                mView.xtGetUserAgreementHttpError(type);
                break;
        }
    }
}
