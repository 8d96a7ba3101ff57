/*
 * Sends profile updates (GspUc10004) and authentication cancels (GspUc10015/20015) through
 * GspUcApiHelper. Success is routed to the view by request code. One failure message is replaced
 * by a region-specific toast: for region codes starting with 4105, the toast is shown and the
 * inherited failure handling is skipped.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10004RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAuthUpdateUserInfoView;

/**
 * 个人资料、安全设置修改页面Presenter
 */
public class AuthUpdateUserInfoPresenter extends GAHttpPresenter<IAuthUpdateUserInfoView> {

    /**
     * The two codes differ, so onHttpSuccess can route each reply to its own view method.
     */
    public static final int UPDATE_USER_INFO = 10086;

    public static final int CANCEL_AUTH = 10010;

    private Context context;

    public AuthUpdateUserInfoPresenter(IAuthUpdateUserInfoView mView) {
        super(mView);
        // The constructor casts the view to Context, so the view must be a Context, such as an
        // Activity, or construction throws ClassCastException.
        this.context = (Context) mView;
    }

    public void updateUserInfo(GspUc10004RequestBean bean) {
        GspUcApiHelper.getInstance().gspUc10004(UPDATE_USER_INFO, this, bean);
    }

    public void cancelAuth(String user_id, String type) {
        // The type argument is passed on to the helper, which chooses between the 10015 and 20015
        // calls from it.
        GspUcApiHelper.getInstance().gspUc10015Or20015(user_id, CANCEL_AUTH, this, type);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        switch (requestCode) {
            case UPDATE_USER_INFO:
                mView.onUpdateSuceess();
                break;
            case CANCEL_AUTH:
                mView.onCancelSuccess();
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // isEmpty guards both null and empty text before contains is called, so a null type skips
        // straight to the base handling.
        if(!TextUtils.isEmpty(type) && type.contains("通用外呼接口异常")) {
            String rc =  MemoryData.getInstance().getRegionCode();
            // Only when the stored region code starts with 4105 is the toast shown and the method
            // returned from early. Any other or missing region code falls through to the default
            // failure handling.
            if(!TextUtils.isEmpty(rc) && rc.startsWith("4105")) {
                mView.showToast("您已在河南省政务服务网实名认证，请用原账号登录。");
                return;
            }
        }
        super.onHttpFailure(requestCode, type);
    }
}
