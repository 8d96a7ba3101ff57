/*
 * Runs a login through GspUcApiHelper's gspUc20006 call with a request code the caller chooses,
 * and reports the outcome to an ILoginViewCompanyHS. A success reply is a JSON string parsed with
 * fastjson. Its token and user info are saved through UserInfoUtil, and the whole response bean
 * goes to the view. Neither callback calls the base-class handler, so both outcomes go straight to
 * the view.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc20006RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc20006ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ILoginViewCompanyHS;

public class LoginPresenterCompanyHs extends GAHttpPresenter<ILoginViewCompanyHS>{

    public LoginPresenterCompanyHs(ILoginViewCompanyHS view) {
        super(view);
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

    public void login(GspUc20006RequestBean requestBean,int requestCode) {
        // The caller's request code is passed through, but onHttpSuccess ignores it, so every
        // success is handled the same way.
        GspUcApiHelper.getInstance().gspUc20006(requestCode,this, requestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {

        // The cast requires a String result; any other type throws ClassCastException.
        GspUc20006ResponseBean responseBean = JSON.parseObject((String)result,GspUc20006ResponseBean.class);
        UserInfoResponseBean userInfoBean = responseBean.getUserInfo();
        UserInfoUtil.saveUser(responseBean.getToken(), userInfoBean);
        // Logs only whether a token came back, not the token itself.
        LogUtils.i("token received:" + (responseBean.getToken() != null));
        mView.loginSuccess(responseBean);

    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        mView.loginFail(type);
    }

}
