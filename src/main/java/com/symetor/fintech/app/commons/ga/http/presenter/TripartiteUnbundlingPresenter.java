/*
 * Sends a gspUc10102 unbind request with code 0. On success only the base class's handling runs,
 * and no view method is called from here.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10102RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ITripartiteUnbundlingView;

public class TripartiteUnbundlingPresenter extends GAHttpPresenter<ITripartiteUnbundlingView> {

    public TripartiteUnbundlingPresenter(ITripartiteUnbundlingView view) {
        super(view);
    }

    // 用户解绑  此处为第三方app使用
    public void tripartiteUnbundling(GspUc10102RequestBean requestBodyBean) {
        // The argument order is body, code, callback.
        GspUcApiHelper.getInstance().gspUc10102(requestBodyBean, 0, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
    }
}
