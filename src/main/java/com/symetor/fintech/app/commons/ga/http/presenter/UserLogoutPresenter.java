/*
 * Sends a user logout request through AppsApiHelper and, when the response for its request code
 * arrives, parses the returned JSON string with fastjson into an AppsMemberRankNPResponseBean and
 * passes it to the UserLogoutView. Failures are left to the base presenter.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsMemberRankNPResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.UserLogoutView;

/**
 * 用户注销的P层
 */
public class UserLogoutPresenter extends GAHttpPresenter<UserLogoutView> implements IUris{

    /**
     * Request code matched in onHttpSuccess; responses tagged with any other code are ignored.
     */
    private static final int REQUEST_CODE_USER_LOGOUT = 1000;
    public UserLogoutPresenter(UserLogoutView view) {
        super(view);
    }

    /**
     *发送用户注销的请求给APPS
     */
    public void userLogout(){
        AppsApiHelper.getInstance().appsRankNP(REQUEST_CODE_USER_LOGOUT, this);
    }

    /**
     * 请求数据成功：
     *
     * @param resultCode 区别响应接口
     * @param data      data数据实体
     */
    @Override
    public void onHttpSuccess(int resultCode, Object data) {
        String resultData = null;
        AppsMemberRankNPResponseBean appsMemberRankNPResponseBean = null;
        // super.onHttpSuccess is not called, so base success handling is skipped for this
        // response.
        switch (resultCode){
            case REQUEST_CODE_USER_LOGOUT:
                 // The data must be a JSON string here; any other type throws ClassCastException.
                 resultData = (String) data;
                 appsMemberRankNPResponseBean = JSON.parseObject(resultData,AppsMemberRankNPResponseBean.class);
                 mView.userlogoutSuccess(appsMemberRankNPResponseBean);
                 break;
        }
    }



}
