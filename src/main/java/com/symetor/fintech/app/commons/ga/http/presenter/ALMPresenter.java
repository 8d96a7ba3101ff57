/*
 * Requests a signature for the no-login screen's binding flow through GspUcApiHelper under code
 * WX_REGISTER_BIND. On success it passes the typed response to the view. On failure it only logs,
 * after the base class has handled the error.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.common.param.LogUtil;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspGabj0001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspGabj0001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ALMView;

public class ALMPresenter extends GAHttpPresenter<ALMView> {

    /**
     * Request code passed with the gspGabj0001 call; it is the only request this presenter issues.
     */
    public static final int WX_REGISTER_BIND = 10013;

    public ALMPresenter(ALMView view) {
        super(view);
    }

    /**
     * 此界面无需登录
     */
    @Override
    protected boolean needLogin() {
        return false;
    }


    public void getSig(GspGabj0001RequestBean requestBean){
        GspUcApiHelper.getInstance().gspGabj0001(WX_REGISTER_BIND,this,requestBean);
    }


    /**
     * Casts without checking requestCode, which is sound only while getSig stays the sole request
     * source.
     */
    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        mView.getSig((GspGabj0001ResponseBean) result);
    }

    /**
     * The view is not told about the failure; only the base handling and a debug log run.
     */
    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        LogUtil.d("wx","微信绑定失败");
    }
}
