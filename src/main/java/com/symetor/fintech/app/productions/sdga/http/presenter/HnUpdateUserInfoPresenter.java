/*
 * Sends user info updates and authentication cancellations, and maps each success to its own view
 * callback by request code. On failure, a reply that mentions the general outbound call error, for
 * a user whose region code starts with 4105, is shown as a toast saying the user is already
 * verified on the provincial service site. Every other failure goes to the base handling.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import android.text.TextUtils;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10004RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.GAHttpPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAuthUpdateUserInfoView;

public class HnUpdateUserInfoPresenter extends GAHttpPresenter<IAuthUpdateUserInfoView> {
    /**
     * Request codes that tie each reply back to the call that sent it in onHttpSuccess.
     */
    public static final int CANCEL_AUTH = 10010;
    public static final int UPDATE_USER_INFO = 10086;

    public HnUpdateUserInfoPresenter(IAuthUpdateUserInfoView view) {
        super(view);
    }

    /**
     * gsp-uc-10004	更新用户个人信息
     */
    public void updateUserInfo(GspUc10004RequestBean requestBean) {

        GspUcApiHelper.getInstance().gspUc10004(UPDATE_USER_INFO, this, requestBean);
    }

    /**
     * 取消认证
     */
    public void cancelAuth(String id, String mType) {

        // Both id and mType go to the helper unchanged, and the reply comes back with CANCEL_AUTH.
        GspUcApiHelper.getInstance().gspUc10015Or20015(id, CANCEL_AUTH, this,mType);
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
            default:
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // TextUtils.isEmpty rules out a null or empty type before contains is called on it.
        if (!TextUtils.isEmpty(type) && type.contains("通用外呼接口异常")) {
            String regionCode = MemoryData.getInstance().getRegionCode();
            // Only region codes with the prefix 4105 get the special toast: "410502" does, while
            // "370100" or an empty code falls through to the base handler.
            if (!TextUtils.isEmpty(regionCode) && regionCode.startsWith("4105")) {
                mView.showToast("您已在河南省政务服务网实名认证，请用原账号登录。");
            } else {
                super.onHttpFailure(requestCode, type);
            }
        } else {
            super.onHttpFailure(requestCode, type);
        }
    }
}
