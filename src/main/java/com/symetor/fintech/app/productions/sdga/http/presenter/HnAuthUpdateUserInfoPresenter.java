/*
 * Sends two account requests through GspUcApiHelper, an info update and an auth cancel, and tells
 * the view by fixed request code which one succeeded. Failures go to the base presenter, except
 * for one message and region combination that is turned into a toast instead.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import android.text.TextUtils;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10004RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.GAHttpPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAuthUpdateUserInfoView;

public class HnAuthUpdateUserInfoPresenter extends GAHttpPresenter<IAuthUpdateUserInfoView> {

    /**
     * The two codes only need to differ from each other. onHttpSuccess switches on them, and any
     * other code gets nothing beyond the base call.
     */
    public static final int UPDATE_USER_INFO = 10086;
    public static final int CANCEL_AUTH = 10010;

    public HnAuthUpdateUserInfoPresenter(IAuthUpdateUserInfoView view) {
        super(view);
    }

    public void updateUserInfo(GspUc10004RequestBean requestBodyBean) {
        GspUcApiHelper.getInstance().gspUc10004(UPDATE_USER_INFO, this, requestBodyBean);
    }

    public void cancelAuth(String openId, String authType) {
        GspUcApiHelper.getInstance().gspUc10015Or20015(openId, CANCEL_AUTH, this, authType);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        switch (requestCode) {
            case CANCEL_AUTH:
                mView.onCancelSuccess();
                break;
            case UPDATE_USER_INFO:
                mView.onUpdateSuceess();
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String errorMessage) {
        //“通用外呼接口异常”且区划为 4105 开头时，提示用户用原账号登录
        if (!TextUtils.isEmpty(errorMessage) && errorMessage.contains("通用外呼接口异常")) {
            String regionCode = MemoryData.getInstance().getRegionCode();
            if (!TextUtils.isEmpty(regionCode) && regionCode.startsWith("4105")) {
                mView.showToast("您已在河南省政务服务网实名认证，请用原账号登录。");
                // Returning here skips super.onHttpFailure, so the base failure handling does not
                // run in this case and the toast takes its place.
                return;
            }
        }
        // Reached in every other case. For example, the phrase with region "410503" stops at the
        // toast above, while the same message with region "420100", an empty region, or any
        // message without the phrase lands here.
        super.onHttpFailure(requestCode, errorMessage);
    }
}
