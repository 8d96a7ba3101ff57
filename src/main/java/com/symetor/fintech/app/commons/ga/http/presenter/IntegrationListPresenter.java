/*
 * Requests one page of integration records for a date range and passes the typed reply to the
 * view.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx04009ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IIntegrationView;

public class IntegrationListPresenter extends GAHttpPresenter<IIntegrationView> {
    public IntegrationListPresenter(IIntegrationView view) {
        super(view);
    }

    public void getIntegrationList(int page, int size,String start_date,String end_date){
        // Page, size and both date strings are passed on unchanged under request code 0.
        GspFsxApiHelper.getInstance().gspFsx04009(0, this, page, size, start_date, end_date);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The cast assumes the helper has already parsed the reply into a GspFsx04009ResponseBean.
        GspFsx04009ResponseBean iWantsBean = (GspFsx04009ResponseBean) result;
        mView.onIntegrationList(iWantsBean);
    }
}
