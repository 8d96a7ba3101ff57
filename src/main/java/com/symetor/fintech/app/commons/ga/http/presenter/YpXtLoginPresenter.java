/*
 * Performs the shared login call and publishes the returned token before notifying the view. login
 * sends the caller's YpXtLoginRequestBen with request code 0. It uses a helper bound to baseUrl
 * when StringUtil accepts it, or the default helper otherwise. On success for code 0, the response
 * string is parsed into YpXtLoginResponseBean. Its TOKEN is then sent through CCBRouter to
 * "/GASPD/setToken", and only after that does the view get the bean. Failures go to the base class
 * first and then to the view.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.YpXtLoginRequestBen;
import com.symetor.fintech.app.commons.ga.http.bean.response.YpXtLoginResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.YpXtApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IYpXtLoginView;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

/**
 * 公共登录
 */
public class YpXtLoginPresenter extends GAHttpPresenter<IYpXtLoginView> {

    private static final int BY_TENCENT_LOGIN_REQUEST_CODE = 0x3E8;

    //baseUrl地址，为空时使用默认地址
    private String baseUrl;

    public YpXtLoginPresenter(IYpXtLoginView view) {
        super(view);
    }

    /**
     *
     * @param view IYpXtLoginView泛型的实现类。
     * @param baseUrl baseurl链接地址
     */
    public YpXtLoginPresenter(IYpXtLoginView view, String baseUrl) {
        super(view);
        this.baseUrl = baseUrl;
    }

    @Override
    public boolean needLogin() {
        // Login itself cannot require a prior login, so this presenter returns false.
        return false;
    }

    public void login(YpXtLoginRequestBen requestBean) {
        if (StringUtil.isNotEmpty(baseUrl, true)) {
            // Request code 0 ties this call to the case 0 branches in both callbacks.
            YpXtApiHelper.getInstance().of(baseUrl, YpXtApiHelper.class).ypXtLogin(requestBean, 0, this);
        } else {
            YpXtApiHelper.getInstance().ypXtLogin(requestBean, 0, this);
        }
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // Only the request code is logged here, not the response body, which holds the token.
        LogUtils.i("onHttpSuccess requestCode:" + requestCode);
        switch (requestCode) {
            case 0:
                String result1 = (String) result;
                YpXtLoginResponseBean ypXtLoginResponseBean = JSON.parseObject(result1, YpXtLoginResponseBean.class);
                // The token is read straight from the parsed bean; the router call receives it as
                // the string extra "token".
                String token = ypXtLoginResponseBean.getTOKEN();
                // The router call runs before the view callback, so it has already been made by
                // the time xtLoginHttpSuccess runs.
                CCBRouter.getInstance().build("/GASPD/setToken").withString("token", token).go();
                mView.xtLoginHttpSuccess(ypXtLoginResponseBean);
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // The base handler runs before the view sees the failure type.
        super.onHttpFailure(requestCode, type);
        switch (requestCode) {
            case 0:
                mView.xtLoginHttpError(type);
                break;
        }
    }
}
