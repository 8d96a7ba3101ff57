/*
 * Sends an agent-authorization login request through GspUcApiAuthorizationHelper with request code
 * 1. Each successful response is passed to the view uncast, together with its request code, and
 * failures go to the GAHttpPresenter handler.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc21009RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiAuthorizationHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.GSP_UC21009View;

/**
 * 代理授权登录presenter
 */

public class GSP_UC21009Presenter extends GAHttpPresenter<GSP_UC21009View> {

    public GSP_UC21009Presenter(GSP_UC21009View v) {
        super(v);
    }

    public void farenShouQuanLogin(GspUc21009RequestBean bean) {
        // The whole request bean is logged at error level before sending; bean must be non-null,
        // or toString throws.
        LogUtils.e(bean.toString());
        GspUcApiAuthorizationHelper.getInstance().gspUc21009(bean, 1, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object responseBeans) {
        super.onHttpSuccess(requestCode, responseBeans);
        mView.GSP_UC21009ViewSuccess(requestCode, responseBeans);
    }

}
