/*
 * Drives the normal, Tencent, WeChat and Alipay logins for an ILoginViewHb, tagging them with
 * request codes 0, 1000, 1000 and 1001. The normal login goes through AppsApiHelper, at a
 * configured base URL when one is set, and the third-party logins go through GspUcApiHelper. On a
 * normal-login success it saves the token, user info, access token and unique id. The Alipay
 * branch reads the raw reply text to tell an already-bound account from a first-time login, and
 * passes one of two beans to alpaly. An empty failure type on code 1000 calls the view's fail().
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsLoginNpRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc11002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc60005RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsLoginNpResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc11002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc60005ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc60006ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ILoginViewHb;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.google.gson.Gson;

public class LoginPresenterHb extends GAHttpPresenter<ILoginViewHb> {
    /**
     * Null unless the two-argument constructor is used; login() then calls the helper's default
     * endpoint.
     */
    private String baseUrl;
    //腾讯登录
    private static final int BY_TENCENT_LOGIN_REQUEST_CODE = 1000;
    //支付宝登录
    private static final int BY_ALIPAY_LOGIN_REQUEST_CODE = 1001;

    public LoginPresenterHb(ILoginViewHb view) {
        super(view);
    }

    public LoginPresenterHb(ILoginViewHb view, String baseUrl){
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
        // A non-empty baseUrl selects a helper built by of(baseUrl, AppsApiHelper.class); both
        // branches send request code 0.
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
        // The fixed values "1" and "10" and the device id from MemoryData fill the request. Code
        // 1000 is shared with loginByWX.
        GspUcApiHelper.getInstance().gspUc11002(new GspUc11002RequestBean(loginNo, "1", "10",loginType, MemoryData.getInstance().getDeviceId(), userInfo), BY_TENCENT_LOGIN_REQUEST_CODE, this);
    }

    /**
     * 微信登录
     * @param gspUc11002RequestBean 请求报文bean
     */
    public void loginByWX(GspUc11002RequestBean gspUc11002RequestBean) {
        GspUcApiHelper.getInstance().gspUc11002(gspUc11002RequestBean, BY_TENCENT_LOGIN_REQUEST_CODE, this);
    }
    /**
     * 支付宝登录
     * @param gspUc60005RequestBean 请求报文bean
     */
    public void loginByAliPay(GspUc60005RequestBean gspUc60005RequestBean) {
        GspUcApiHelper.getInstance().gspUc60005(gspUc60005RequestBean, BY_ALIPAY_LOGIN_REQUEST_CODE, this);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        // type must not be null, since isEmpty is called on it directly. Only an empty type on
        // code 1000, which covers both Tencent and WeChat, reaches fail(). Other failures get only
        // the base-class handling.
        if(type.isEmpty() && requestCode == BY_TENCENT_LOGIN_REQUEST_CODE){

            mView.fail();
        }
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        LogUtils.i("onHttpSuccess requestCode:" + requestCode);
        switch (requestCode) {
            //正常登录
            case 0:
                // This route needs the helper to deliver an AppsLoginNpResponseBean object; the
                // direct cast throws ClassCastException for anything else.
                AppsLoginNpResponseBean responseBean = (AppsLoginNpResponseBean)result;
                UserInfoResponseBean userInfoBean = responseBean.getUserInfo();
                // This overload also stores the access token and unique id from the reply, besides
                // the token and user.
                UserInfoUtil.saveUser(responseBean.getToken(), userInfoBean,responseBean.getAccessToken(),responseBean.getUniqueId());
                LogUtils.i("token saved");
                mView.loginHttpSeccess(userInfoBean);
                break;
            //腾讯登录
            case BY_TENCENT_LOGIN_REQUEST_CODE:
                // A reply of another type, or a missing view, means no callback is made.
                if(result instanceof GspUc11002ResponseBean){
                    GspUc11002ResponseBean bean =(GspUc11002ResponseBean)result;
                    if (mView != null) {
                        mView.byTencentLoginSuccess(bean);
                    }
                }

                break;
            //支付宝登录
            case BY_ALIPAY_LOGIN_REQUEST_CODE:
                // The reply is read as text. If the substring accessToken appears anywhere in it,
                // the reply is taken as an already-bound account; otherwise it is taken as a first
                // login.
                String s = result.toString();
                if(s.contains("accessToken")){
                    //之前已经绑定账号了。登录成功
                    GspUc60006ResponseBean bean = new Gson().fromJson(s,GspUc60006ResponseBean.class);
                    // The bound-account bean goes in the second argument with null in the first,
                    // and return skips the first-login parsing below.
                    mView.alpaly( null,bean);
                    return;
                }

                //去掉嵌套JSON字符串的引号和转义符
                s = s.replaceAll("\"\\{", "{").replaceAll("\\}\"", "}").replaceAll("\\\\", "");
                GspUc60005ResponseBean responseBean2 = new Gson().fromJson(s,GspUc60005ResponseBean.class);
                // The parsed nested object is turned back into a JSON string with fastjson and
                // stored with setAlipayUserInData, so the bean carries both forms.
                responseBean2.setAlipayUserInData(JSON.toJSONString(responseBean2.getAlipayUserInfo()));
                // First-time replies fill the first argument and leave the second null, the
                // reverse of the bound-account case.
                mView.alpaly(responseBean2,null);
                break;
        }
    }
}
