/*
 * Sends a user-information update and reports the server's generic reply to the view.
 * personInfoUpdate forwards the caller's YpXtPersonInfoUpdateRequestBen with request code 0. It
 * goes through a helper bound to baseUrl when StringUtil accepts it, or through the default helper
 * otherwise. On success, the returned string is logged and then parsed into YpXtCommonResponseBean
 * rather than an update-specific type, and passed to XtPersonInfoUpdateHttpSuccess. On failure,
 * the base class runs first and then XtPersonInfoUpdateHttpError receives the type. Codes other
 * than 0 are ignored by both callbacks.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.YpXtPersonInfoUpdateRequestBen;
import com.symetor.fintech.app.commons.ga.http.bean.response.YpXtCommonResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.YpXtApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IYpXtPersonInfoUpdateView;
import com.symetor.fintech.app.commons.utils.StringUtil;

/**
 * 用户信息更新
 */
public class YpXtPersonInfoUpdatePresenter extends GAHttpPresenter<IYpXtPersonInfoUpdateView> {

    private static final int BY_TENCENT_LOGIN_REQUEST_CODE = 0x3E8;

    //baseUrl地址，为空时使用默认地址
    private String baseUrl;

    public YpXtPersonInfoUpdatePresenter(IYpXtPersonInfoUpdateView view) {
        super(view);
    }

    /**
     * @param view    IYpXtPersonInfoUpdateView泛型的实现类。
     * @param baseUrl baseurl链接地址
     */
    public YpXtPersonInfoUpdatePresenter(IYpXtPersonInfoUpdateView view, String baseUrl) {
        super(view);
        this.baseUrl = baseUrl;
    }

    @Override
    public boolean needLogin() {
        // Always false here; it is not configurable as it is in YpXtPresenter.
        return false;
    }

    /**
     * All update fields must already be set on requestBean; nothing is added or checked before
     * sending.
     */
    public void personInfoUpdate(YpXtPersonInfoUpdateRequestBen requestBean) {
        if (StringUtil.isNotEmpty(baseUrl, true)) {
            YpXtApiHelper.getInstance().of(baseUrl, YpXtApiHelper.class).ypXtPersonInfoUpdate(requestBean, 0, this);
        } else {
            YpXtApiHelper.getInstance().ypXtPersonInfoUpdate(requestBean, 0, this);
        }
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        LogUtils.i(JSON.toJSONString(result));
        switch (requestCode) {
            case 0:
                String resultStr = (String) result;
                // The reply is parsed as the shared common response bean, so the view gets only
                // what that bean holds.
                YpXtCommonResponseBean result1 = JSON.parseObject(resultStr, YpXtCommonResponseBean.class);
                mView.XtPersonInfoUpdateHttpSuccess(result1);
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // The base class handles the failure before the view is told.
        super.onHttpFailure(requestCode, type);
        switch (requestCode) {
            case 0:
                mView.XtPersonInfoUpdateHttpError(type);
                break;
        }
    }
}
