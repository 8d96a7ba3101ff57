/*
 * Loads a page of approval items under request code 56 and passes the typed response or the
 * failure to the view. The loading dialog is hidden for requests with a page size of 10000.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GmlWeb10011RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GmlWeb10011ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GmlApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ServiceXZSPView;

/**
 * 行政审批列表presenter
 */
public class ServiceXZSPPresenter extends GAHttpPresenter<ServiceXZSPView> {

    public ServiceXZSPPresenter(ServiceXZSPView view) {
        super(view);
    }


    public void getXZSPList(GmlWeb10011RequestBean gmlWeb10011RequestBean, int pageNo, int pageSize) {
        lastPageSize = pageSize;
        GmlApiHelper.getInstance().gmlWeb10011(gmlWeb10011RequestBean, pageNo, pageSize, 56, this);
    }

    /**
     * Page size of the latest getXZSPList call, read by showLoadingDialog: a size of 10000 gives
     * false, while a size of 20 gives true.
     */
    private int lastPageSize;

    @Override
    protected boolean showLoadingDialog() {
        return 10000 != lastPageSize;
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {

        mView.serviceXZSPViewSuccess((GmlWeb10011ResponseBean) result);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        mView.serviceXZSPViewFailure(requestCode, type);
    }
}
