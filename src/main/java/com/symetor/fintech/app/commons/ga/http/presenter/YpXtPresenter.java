/*
 * A general-purpose presenter for endpoints that have no dedicated presenter. The caller supplies
 * the path, request bean and request code for each call. ypXtPostForm sends through YpXtApiHelper
 * and ypInfomationListGet through YpXtInfomationListApiHelper; both use a helper bound to baseUrl
 * when StringUtil accepts it, or the default helper otherwise. Both callbacks forward every
 * request code, with no parsing, after the base class has handled it. Whether login is needed is
 * set per instance through setNeedLogin.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.helper.YpXtApiHelper;
import com.symetor.fintech.app.commons.ga.http.helper.YpXtInfomationListApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IYpXtView;
import com.symetor.fintech.app.commons.utils.StringUtil;

/**
 * 其他接口的通用调用方法
 */
public class YpXtPresenter extends GAHttpPresenter<IYpXtView> {

    /**
     * Starts as false and changes only through setNeedLogin; needLogin reports this value.
     */
    private boolean isNeedLogin;

    //baseUrl地址，为空时使用默认地址
    private String baseUrl;

    public YpXtPresenter(IYpXtView view) {
        super(view);
    }

    /**
     * @param baseUrl baseurl链接地址
     */
    public YpXtPresenter(IYpXtView view, String baseUrl) {
        // Delegates to the one-argument constructor, then records baseUrl.
        this(view);
        this.baseUrl = baseUrl;
    }

    public void setNeedLogin(boolean needLogin) {
        isNeedLogin = needLogin;
    }

    @Override
    public boolean needLogin() {
        return isNeedLogin;
    }


    /**
     * R can be any request bean type. requestCode comes back unchanged in xtHttpSuccess, so one
     * view can tell several calls apart.
     */
    public <R> void ypXtPostForm(String url, R requestBean, int requestCode) {
        if (StringUtil.isNotEmpty(baseUrl, true)) {
            YpXtApiHelper.getInstance().of(baseUrl, YpXtApiHelper.class).ypXtPostForm(url, requestBean, requestCode, this);
        } else {
            YpXtApiHelper.getInstance().ypXtPostForm(url, requestBean, requestCode, this);
        }
    }


    /**
     * Uses a separate helper class from ypXtPostForm, but the same baseUrl rule.
     */
    public <R> void ypInfomationListGet(String url, R requestBean, int requestCode) {
        if (StringUtil.isNotEmpty(baseUrl, true)) {
            YpXtInfomationListApiHelper.getInstance().of(baseUrl, YpXtInfomationListApiHelper.class).ypXtGet(url, requestBean, requestCode, this);
        } else {
            YpXtInfomationListApiHelper.getInstance().ypXtGet(url, requestBean, requestCode, this);
        }
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // result is forwarded raw, so the view must know what type each request code returns.
        mView.xtHttpSuccess(requestCode, result);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        // Only the type string reaches the view; the request code is dropped on failure.
        mView.xtHttpError(type);
    }
}
