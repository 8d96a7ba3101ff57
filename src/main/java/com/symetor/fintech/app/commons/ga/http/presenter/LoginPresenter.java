/*
 * Drives several login routes for an ILoginView: a normal account login through AppsApiHelper, and
 * Tencent, WeChat and Alipay logins through GspUcApiHelper. Each route tags its request with a
 * code: 0 for the normal login, 1000 for both Tencent and WeChat, and 1001 for Alipay.
 * onHttpSuccess switches on that code to pick the handling. Only the normal login stores a token
 * and user; third-party replies go to the view as typed beans. The optional base URL from the
 * two-argument constructor redirects only the normal login.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsLoginNpRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc11002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc60005RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsLoginNpResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc11002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ILoginView;
import com.symetor.fintech.app.commons.utils.StringUtil;

public class LoginPresenter extends GAHttpPresenter<ILoginView>{
    /**
     * Stays null with the one-argument constructor, and login() then uses the helper's default
     * endpoint.
     */
    private String baseUrl;
    //腾讯登录
    private static final int BY_TENCENT_LOGIN_REQUEST_CODE = 1000;
    //支付宝登录
    private static final int BY_ALIPAY_LOGIN_REQUEST_CODE = 1001;

    public LoginPresenter(ILoginView view) {
        super(view);
    }

    public LoginPresenter(ILoginView view, String baseUrl){
        super(view);
        this.baseUrl = baseUrl;
    }


    /**
     * 登录是否需要用户信息
     *
     * @return
     */
    @Override
    public boolean needLogin() {
        return false;
    }

    public void login(AppsLoginNpRequestBean requestBean) {
        // Only a non-empty baseUrl switches to a helper built by of(baseUrl, AppsApiHelper.class).
        // Both branches send request code 0, which onHttpSuccess treats as the normal login.
        if (StringUtil.isNotEmpty(baseUrl, true)) {
            //使用配置的BaseUrl
            AppsApiHelper.getInstance().of(baseUrl, AppsApiHelper.class).appsLoginNp(requestBean, 0, this);
        } else {
            AppsApiHelper.getInstance().appsLoginNp(requestBean, 0, this);
        }
    }

    /**
     * 腾讯登录
     * @param loginNo 用户标识
     * @param loginType 登录方式
     * @param userInfo 用户信息
     */
    public void loginByTencent(String loginNo, String loginType, String userInfo) {
        // Builds the request from the fixed values "1" and "10" plus the device id held in
        // MemoryData. It shares request code 1000 with loginByWX, so both replies take the same
        // success branch.
        GspUcApiHelper.getInstance().gspUc11002(new GspUc11002RequestBean(loginNo, "1", "10",loginType, MemoryData.getInstance().getDeviceId(), userInfo), BY_TENCENT_LOGIN_REQUEST_CODE, this);
    }

    /**
     * 微信登录
     * @param gspUc11002RequestBean 请求报文bean
     */
    public void loginByWX(GspUc11002RequestBean gspUc11002RequestBean) {
        // Here the caller supplies the whole request bean; only the request code is shared with
        // loginByTencent.
        GspUcApiHelper.getInstance().gspUc11002(gspUc11002RequestBean, BY_TENCENT_LOGIN_REQUEST_CODE, this);
    }
    /**
     * 支付宝登录
     * @param gspUc60005RequestBean 请求报文bean
     */
    public void loginByAliPay(GspUc60005RequestBean gspUc60005RequestBean) {
        // Request code 1001 gives the Alipay reply its own case in onHttpSuccess.
        GspUcApiHelper.getInstance().gspUc60005(gspUc60005RequestBean, BY_ALIPAY_LOGIN_REQUEST_CODE, this);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        if(type.isEmpty() && requestCode == BY_TENCENT_LOGIN_REQUEST_CODE){

        }
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        LogUtils.i("onHttpSuccess requestCode:" + requestCode);
        // Request codes other than 0, 1000 and 1001 match no case and are ignored.
        switch (requestCode) {
            //正常登录
            case 0:
                // The normal-login result is cast directly, so this route needs the helper to
                // deliver an AppsLoginNpResponseBean object rather than a JSON string.
                AppsLoginNpResponseBean responseBean = (AppsLoginNpResponseBean)result;
                UserInfoResponseBean userInfoBean = responseBean.getUserInfo();
                UserInfoUtil.saveUser(responseBean.getToken(), userInfoBean);
                LogUtils.i("token saved");
                // The user was saved on the line above, so the view sees the stored session when
                // loginHttpSeccess runs.
                mView.loginHttpSeccess(userInfoBean);
                break;
            //腾讯登录
            case BY_TENCENT_LOGIN_REQUEST_CODE:
                // A reply of any other type is dropped without notice. When no view is attached,
                // the null check skips delivery.
                if(result instanceof GspUc11002ResponseBean){
                    GspUc11002ResponseBean bean =(GspUc11002ResponseBean)result;
                    if (mView != null) {
                        mView.byTencentLoginSuccess(bean);
                    }
                }
                break;
            //支付宝登录
            case BY_ALIPAY_LOGIN_REQUEST_CODE:

                // The Alipay branch uses the same type test and callback as the Tencent one: only
                // a GspUc11002ResponseBean reaches byTencentLoginSuccess.
                if(result instanceof GspUc11002ResponseBean){
                    GspUc11002ResponseBean bean =(GspUc11002ResponseBean)result;
                    if (mView != null) {
                        mView.byTencentLoginSuccess(bean);
                    }
                }
                break;
        }
    }
}
