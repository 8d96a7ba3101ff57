/*
 * Performs the same GspUc10020 login flow as the Ay presenter but reports to an ILoginViewHb. A
 * session token, access token, unique id and user info are taken from AppsLoginNpResponseBean and
 * stored via UserInfoUtil. Only after that does the view receive the user info. There is no
 * failure override, so failed logins reach only the base presenter's handler.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10020RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsLoginNpResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ILoginViewHb;
import com.symetor.fintech.app.commons.utils.StringUtil;

/**
 * 功能：登录 <br></br>
 */
public class CompanyLoginPresenterHb extends GAHttpPresenter<ILoginViewHb> {

    /**
     * Null unless the two-argument constructor is used; login checks it on every call, not once at
     * construction.
     */
    private String baseUrl;
    /**
     * 用户登录请求码
     */
    public static final int AY_USER_LOGIN = 10086;
    public CompanyLoginPresenterHb(ILoginViewHb mView) {
        super(mView);
    }

    /**
     * 用于替换baseUrl的构造方法
     * @param mView
     * @param baseUrl
     */
    public CompanyLoginPresenterHb(ILoginViewHb mView, String baseUrl) {
        super(mView);
        this.baseUrl = baseUrl;
    }

    @Override
    protected boolean needLogin() {
        return false;
    }
    /**
     * 登录
     */
    public void login(GspUc10020RequestBean bean) {
        // Any value that passes StringUtil.isNotEmpty(baseUrl, true) routes the call through a
        // helper obtained from of(baseUrl, GspUcApiHelper.class); anything else uses the shared
        // helper.
        if(StringUtil.isNotEmpty(baseUrl,true)) {
            GspUcApiHelper.getInstance().of(baseUrl,GspUcApiHelper.class).gspUc10020(bean, AY_USER_LOGIN, this);
        }else{
            GspUcApiHelper.getInstance().gspUc10020(bean, AY_USER_LOGIN, this);
        }
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        AppsLoginNpResponseBean responseBean = (AppsLoginNpResponseBean) result;
        UserInfoResponseBean userInfoBean = responseBean.getUserInfo();
        // The store happens before the view callback; a cast failure or null response stops both.
        UserInfoUtil.saveUser(responseBean.getToken(), userInfoBean,responseBean.getAccessToken(),responseBean.getUniqueId());
        mView.loginHttpSeccess(userInfoBean);
    }
}
