/*
 * Fetches user info for the YN variant: queryUserInfo reads the token from the router and sends
 * the YN form of request 10003 only when the token is non-empty, then passes the raw result string
 * with its request code to the IUserQueryViewYN. The isShow flag, changed through setShow, is what
 * showLoadingDialog returns.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import android.text.TextUtils;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10003RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IUserQueryViewYN;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

/**
 *YN用户信息P层
 */
public class UserQueryPresenterYN extends GAHttpPresenter<IUserQueryViewYN> {

    public UserQueryPresenterYN(IUserQueryViewYN view) {
        super(view);
    }
    /**
     * Package-private and true by default; showLoadingDialog returns its current value.
     */
    boolean isShow =true;
    /**
     * 获取用户信息 开始
     */
    public void queryUserInfo() {
        //去请求token里面的数据
        GspUc10003RequestBean cardrequest = new GspUc10003RequestBean();
        String token =(String)CCBRouter.getInstance().build("/GASPD/getToken").value();
        cardrequest.setLoginNo(token);
        //发送请求
        if (!TextUtils.isEmpty(token)) {
             GspUcApiHelper.getInstance().gspUc10003Yn(cardrequest, 0, this);
        }
    }
    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        if (mView != null) {
            // The request code is forwarded with the String result so the view can tell responses
            // apart.
            mView.onUserSuccess(requestCode,(String) result);
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // Base failure handling is not called here.
        if (mView != null) {
            mView.onUserFailure(requestCode,type);
        }
    }


    @Override
    protected boolean showLoadingDialog() {
        return isShow;
    }

/**
 * 获取用户信息 结束
 */

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
