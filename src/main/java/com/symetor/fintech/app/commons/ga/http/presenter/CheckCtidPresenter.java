/*
 * Sends the GspUc10032 check through GspUcApiHelper under a fixed request code and hands the raw
 * String reply to the view's onCtidSuccess. needLogin is overridden to return false for this
 * presenter.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10032RequestBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICtidView;

public class CheckCtidPresenter extends GAHttpPresenter<ICtidView>
        implements IUris {
    /**
     * Tag put on the outgoing call; onHttpSuccess matches replies against it.
     */
    private static final int REQUEST_CODE_SCAN_LOGIN = 1000;
    @Override
    protected boolean needLogin() {
        return false;
    }
    public CheckCtidPresenter(ICtidView mView) {
        super(mView);
    }
    /**
     * 校验扫描后注册状态接口
     */
    public void checkCtid( GspUc10032RequestBean requestBean) {
        GspUcApiHelper.getInstance().gspUc10032(REQUEST_CODE_SCAN_LOGIN,this,requestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // Replies under any other request code are ignored.
        switch (requestCode) {
            case REQUEST_CODE_SCAN_LOGIN:
                mView.onCtidSuccess(requestCode, (String)result);
                break;
            default:
                break;
        }
    }
}
