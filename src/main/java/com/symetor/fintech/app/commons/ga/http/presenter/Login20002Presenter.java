/*
 * Follows the same login flow as Login10002Presenter, but sends the request through
 * GspUcApiHelper's gspUc20002 call. It still uses request code 10002, the method name login10002
 * and the ILogin10002View callbacks, so one view interface serves both presenters. A successful
 * JSON string reply is parsed with fastjson, and its token and user info are saved through
 * UserInfoUtil before the view is notified. Failures reach the view's login10002Fail with their
 * type string.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc20002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsLoginNpResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ILogin10002View;

public class Login20002Presenter extends GAHttpPresenter<ILogin10002View>{


    public Login20002Presenter(ILogin10002View view) {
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

    public void login10002(GspUc20002RequestBean requestBean) {
        // The request code 10002 is passed whatever endpoint is called, and this presenter is
        // registered as the callback.
        GspUcApiHelper.getInstance().gspUc20002(10002,this, requestBean);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        mView.login10002Fail(type);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The result must be the JSON body as a String; the cast throws ClassCastException for any
        // other object.
        AppsLoginNpResponseBean responseBean = JSON.parseObject((String)result,AppsLoginNpResponseBean.class);
        UserInfoResponseBean userInfoBean = responseBean.getUserInfo();
        // Saving happens before the view callback, so the stored session already exists when
        // login10002Success runs.
        UserInfoUtil.saveUser(responseBean.getToken(), userInfoBean);
        LogUtils.i("token saved");
        mView.login10002Success(userInfoBean);
    }
}
