/*
 * Logs in to the push service to get a token, as the class comment says, optionally against a base
 * URL supplied by the caller, and needs no prior login. The request always carries code 0, and
 * both callbacks act only on that code. On success the token goes to the "/GASPD/setJGToken" route
 * as the "jgtoken" string extra and then to the view. On failure the base handling runs before the
 * view gets the failure type.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.YpGetTokenRequestBen;
import com.symetor.fintech.app.commons.ga.http.helper.YpJgApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IYpGetJgTokenView;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

/**
 * 登录极光推送，获取token
 */
public class YpJGGetTokenPresenter extends GAHttpPresenter<IYpGetJgTokenView> {

    private static final int BY_TENCENT_LOGIN_REQUEST_CODE = 1000;

    /**
     * This stays null when the one-argument constructor is used, which makes getJgToken fall back
     * to the helper's default address.
     */
    private String baseUrl; // 中间件baseUrl不同，需要动态拼装，这里保存传过来的baseUrl

    public YpJGGetTokenPresenter(IYpGetJgTokenView view) {
        super(view);
    }

    public YpJGGetTokenPresenter(IYpGetJgTokenView view, String baseUrl) {   // 如果是有中间件的，需要动态拼装url的，需要传入先该构造函数进行拼接
        super(view);
        this.baseUrl = baseUrl;
    }

    /**
     * 本页面访问接口时接口是否需要登录
     *
     * @return true 表示 当前访问接口要先登录，然后进行。 false不需要登录，直接访问接口
     */
    @Override
    public boolean needLogin() {
        return false;
    }

    public void getJgToken(YpGetTokenRequestBen requestBean) {
        // StringUtil.isNotEmpty(baseUrl, true) chooses the path. With a base URL, of(baseUrl,
        // YpJgApiHelper.class) supplies a helper aimed at that address. Otherwise the shared
        // instance is called directly. Either way the reply comes back here under code 0.
        if (StringUtil.isNotEmpty(baseUrl, true)) { // 需要拼接url的
            YpJgApiHelper.getInstance().of(baseUrl, YpJgApiHelper.class).ypGetToken(requestBean, /*自定义区分标识用*/0, YpJGGetTokenPresenter.this);
        } else {
            YpJgApiHelper.getInstance().ypGetToken(requestBean, /*自定义区分标识用*/0, YpJGGetTokenPresenter.this);
        }
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // Only the request code is logged, and super.onHttpSuccess is not called.
        LogUtils.i("onHttpSuccess requestCode:" + requestCode);
        switch (requestCode) {
            case 0:
                // This needs the helper to deliver the body as a String; any other type throws
                // ClassCastException.
                String data = (String) result;
                // The token is pushed through the router before the view is notified, so both
                // receive the same string.
                CCBRouter.getInstance().build("/GASPD/setJGToken").withString("jgtoken", data).go();
                mView.getJgTokenSuccess(data);
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        switch (requestCode) {
            case 0:
                mView.GetJgTokenError(type);
                break;
        }
    }


}
