/*
 * Asks GspFsxApiHelper's gspFsx06004 call for one page of list data and passes the outcome to the
 * view. The request carries a fixed code so that the callbacks can recognise it.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx06004ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ISuiShouPaiListView;

public class SuiShouPaiListPresenter extends GAHttpPresenter<ISuiShouPaiListView> {

    /**
     * Both callbacks switch on this code and ignore any other code. A second request added here
     * needs its own distinct code and its own case.
     */
    private static final int REQUEST_CODE_LIST_SUISHOUPAI = 0x01;

    public SuiShouPaiListPresenter(ISuiShouPaiListView view) {
        super(view);
    }

    public void listSuiShouPai(int pge_num, int pge_size, GspFsx06004RequestBean body) {
        GspFsxApiHelper.getInstance().gspFsx06004(REQUEST_CODE_LIST_SUISHOUPAI, this, pge_num, pge_size, body);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        switch (requestCode) {
            case REQUEST_CODE_LIST_SUISHOUPAI:
                // The result is cast to GspFsx06004ResponseBean, so the helper must deliver that
                // type for this code or a ClassCastException is thrown.
                mView.listSuiShouPaiSuccess((GspFsx06004ResponseBean) result);
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        switch (requestCode) {
            case REQUEST_CODE_LIST_SUISHOUPAI:
                mView.listSuiShouPaiFailure(type);
                break;
        }
    }
}
