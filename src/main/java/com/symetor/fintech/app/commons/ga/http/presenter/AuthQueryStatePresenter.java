/*
 * Sends a GspUC99008 state query under UC99008 and hands the parsed GspUc99008ResponseBean to the
 * view. Failures are logged after the inherited handling; the view is not told about them.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUC99008RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc99008ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAuthQueryStateView;

/**
 * 认证查询Presenter
 */
public class AuthQueryStatePresenter extends GAHttpPresenter<IAuthQueryStateView> {

    public static final int UC99008 = 4096;

    public AuthQueryStatePresenter(IAuthQueryStateView mView) {
        super(mView);
    }

    public void manualAuth(GspUC99008RequestBean bean) {
        GspUcApiHelper.getInstance().gspUc99008(bean, UC99008, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // The whole result is logged as JSON, and the base success handler is not called, so only
        // the dispatch below runs on success.
        LogUtils.i(JSON.toJSONString(result));
        switch (requestCode) {
            // Only UC99008 is dispatched; a reply under any other code is logged and then dropped.
            case UC99008:
                // The cast requires the helper to parse this reply into GspUc99008ResponseBean.
                mView.onAuthQueryStateSuccess((GspUc99008ResponseBean) result);
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        LogUtils.e(type);
    }
}
