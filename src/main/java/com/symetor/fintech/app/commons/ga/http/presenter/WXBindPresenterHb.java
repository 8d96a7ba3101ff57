/*
 * Binds a WeChat account through the GspUc10101 request without requiring login. On success it
 * writes a debug log and asks the view to clear its bean. On failure it only writes a debug log
 * and does not notify the view. Both callbacks run the base-class handler first.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.common.param.LogUtil;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10101BindRequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.WXBindViewHb;

public class WXBindPresenterHb extends GAHttpPresenter<WXBindViewHb> {
    public static final int WX_REGISTER_BIND = 10013;

    public WXBindPresenterHb(WXBindViewHb view) {
        super(view);
    }

    @Override
    protected boolean needLogin() {
        return false;
    }

    public void bindWx(GspUc10101BindRequestBean requestBean) {
        GspUcApiHelper.getInstance().gspUc10101(requestBean, WX_REGISTER_BIND, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // The success handling does not check requestCode or read result, so any success delivered
        // here clears the view's bean.
        super.onHttpSuccess(requestCode, result);
        LogUtil.d("wx", "微信绑定成功");
        mView.clearBean();
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        LogUtil.d("wx", "微信绑定失败");
    }
}
