/*
 * Queries user info through GspUcApiHelper's 30003 call, which needLogin allows without a
 * signed-in session. The view is told of success or failure. A flag picks whether the inherited
 * failure toast shows. A failure sets that flag before the base failure handling runs, so that
 * handling sees the value for the current error.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc30003RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc30003ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAuthQueryUserInfoView;

/**
 * 查询用户信息Presenter
 */
public class AuthQueryUserInfoPresenter extends GAHttpPresenter<IAuthQueryUserInfoView> {

    public static final int QUERY_USER_INF0 = 10086;

    /**
     * Set on every QUERY_USER_INF0 failure and never reset on success, so it keeps the value from
     * the last failure.
     */
    public boolean isShowToast = true;

    public AuthQueryUserInfoPresenter(IAuthQueryUserInfoView mView) {
        super(mView);
    }

    @Override
    protected boolean needLogin() {
        return false;
    }

    public void queryUserInfo(GspUc30003RequestBean bean) {
        GspUcApiHelper.getInstance().gspUc30003(QUERY_USER_INF0, this, bean);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        switch (requestCode) {
            case QUERY_USER_INF0:
                // For example, the local-account-missing text gives false and suppresses the
                // toast, while any other text, null included, gives true.
                isShowToast = !"本地账号不存在".equals(type);
                mView.onQueryFail(type);
                break;
        }
        // The base handler runs after the flag is updated, so any showFailToast check during it
        // already reflects this failure.
        super.onHttpFailure(requestCode, type);
    }

    @Override
    protected boolean showFailToast() {
        return isShowToast;
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        switch (requestCode) {
            case QUERY_USER_INF0:
                mView.onQuerySuceess((GspUc30003ResponseBean) result);
                break;
        }
    }
}
