/*
 * Runs a login through GspUcApiHelper's gspUc10006 call with a request code the caller chooses,
 * and reports to an ILoginViewHS. A success reply is a JSON string parsed with fastjson. Its token
 * and user info are saved through UserInfoUtil before the full response bean goes to the view.
 * Neither callback invokes the base-class handler; failures reach loginFail with their type
 * string.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10006RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc10006ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ILoginViewHS;

public class LoginPresenterHs extends GAHttpPresenter<ILoginViewHS>{

    public LoginPresenterHs(ILoginViewHS view) {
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

    public void login(GspUc10006RequestBean requestBean,int requestCode) {
        // The request code is passed through unchanged; onHttpSuccess does not look at it.
        GspUcApiHelper.getInstance().gspUc10006( requestCode,this, requestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {

        // The cast requires the result to be a String; any other type throws ClassCastException.
        GspUc10006ResponseBean responseBean = JSON.parseObject((String)result,GspUc10006ResponseBean.class);
        UserInfoResponseBean userInfoBean = responseBean.getUserInfo();
        UserInfoUtil.saveUser(responseBean.getToken(), userInfoBean);
        // Only whether a token was present is logged, never its value.
        LogUtils.i("token received:" + (responseBean.getToken() != null));
        mView.loginSuccess(responseBean);

    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        mView.loginFail(type);
    }

}
