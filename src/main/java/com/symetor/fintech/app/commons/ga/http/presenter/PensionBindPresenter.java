/*
 * Sends a gspMng30063 request through GspMngApiHelper and passes the reply to the view as a
 * GspMng30063ResponseBean.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng30063RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng30063ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspMngApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IPensionBindView;

public class PensionBindPresenter extends GAHttpPresenter<IPensionBindView> {
    /**
     * It is the only request code this presenter issues.
     */
    public static final int TYPE_30063 = 0x8;


    public PensionBindPresenter(IPensionBindView view) {
        super(view);
    }

    public void getGspMng30063(GspMng30063RequestBean gspmng30063RequestBean) {
        GspMngApiHelper.getInstance().gspMng30063(gspmng30063RequestBean, TYPE_30063, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // There is no switch on requestCode: every success result is cast to
        // GspMng30063ResponseBean and given to the view.
        mView.get30063Data((GspMng30063ResponseBean) result);
    }
}
