/*
 * Queries the app version through one of two back ends, both tagged with the same request code so
 * one callback branch handles either reply. The raw result object goes to the view untouched. Any
 * failure is reported with a fixed message instead of the error type. Neither callback calls the
 * base-class handler.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx05003RequestBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.helper.GspYyptApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.VersionQueryView;

public class VersionQueryPresenter extends GAHttpPresenter<VersionQueryView> implements IUris {
    private static final int REQUEST_CODE_VERSION_QUERY = 1000;

    public VersionQueryPresenter(VersionQueryView view) {
        super(view);
    }

    public void versionQuery(GspFsx05003RequestBean requestBean) {
        GspFsxApiHelper.getInstance().gspFsx05003(REQUEST_CODE_VERSION_QUERY, this, requestBean);
    }

    /**
     * Uses the same request code as versionQuery, so if both requests are in flight the callbacks
     * cannot tell their replies apart.
     */
    public void versionQueryYN(GspFsx05003RequestBean requestBean){
        GspYyptApiHelper.getInstance().GSP_YYPTHL16019(REQUEST_CODE_VERSION_QUERY, this, requestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // A reply under any other request code reaches no view method.
        switch (requestCode) {
            case REQUEST_CODE_VERSION_QUERY:
                mView.versionQuerySuccess(result);
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        switch (requestCode) {
            case REQUEST_CODE_VERSION_QUERY:
                // The incoming error type is dropped and the view always receives this fixed text.
                mView.versionQueryFail("请求失败");
                break;
        }
    }
}
