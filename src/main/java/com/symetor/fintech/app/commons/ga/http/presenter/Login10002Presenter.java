/*
 * Runs one login request through GspUcApiHelper's gspUc10002 call and reports the outcome to an
 * ILogin10002View. A successful reply arrives as a JSON string. It is parsed with fastjson into
 * AppsLoginNpResponseBean, and its token and user info are saved through UserInfoUtil before the
 * view is told. A failure passes its type string to the view after the base-class handling.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsLoginNpResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ILogin10002View;

public class Login10002Presenter extends GAHttpPresenter<ILogin10002View>{


    public Login10002Presenter(ILogin10002View view) {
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

    public void login10002(GspUc10002RequestBean requestBean) {
        // Request code 10002 and this presenter as callback route the reply back into
        // onHttpSuccess or onHttpFailure below.
        GspUcApiHelper.getInstance().gspUc10002(10002,this, requestBean);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        mView.login10002Fail(type);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The cast requires the helper to deliver the raw body as a String; any other type throws
        // ClassCastException here.
        AppsLoginNpResponseBean responseBean = JSON.parseObject((String)result,AppsLoginNpResponseBean.class);
        UserInfoResponseBean userInfoBean = responseBean.getUserInfo();
        // The token and user are stored before login10002Success runs, so anything the view does
        // on success already sees the saved login.
        UserInfoUtil.saveUser(responseBean.getToken(), userInfoBean);
        LogUtils.i("token saved");
        mView.login10002Success(userInfoBean);
    }
}
