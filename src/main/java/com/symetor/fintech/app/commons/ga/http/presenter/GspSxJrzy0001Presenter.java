/*
 * Sends the Jrzy0001 call through the GspSxApiHelper singleton under fixed request code 9. Both
 * callbacks go straight to the view without calling the base-class handlers.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspSxJrzy0001RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspSxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGspSxJrzy0001View;

public class GspSxJrzy0001Presenter extends GAHttpPresenter<IGspSxJrzy0001View> {
    public GspSxJrzy0001Presenter(IGspSxJrzy0001View view) {
        super(view);
    }

    /**
     * 0001接口
     *
     * @param gspNetBaseRequestBean gsp请求参数
     */
    public void jrzy0001(GspSxJrzy0001RequestBean gspNetBaseRequestBean) {
        // The code is fixed at 9, so every reply from this presenter reaches the view with
        // requestCode 9.
        GspSxApiHelper.getInstance().gspSxJrzy0001(gspNetBaseRequestBean, 9, GspSxJrzy0001Presenter.this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        mView.onJrzySuccess(requestCode, result);
    }

    @Override
    public void onHttpFailure(int reuquestCode, String type) {
        mView.onJrzyFailure(reuquestCode, type);
    }
}
