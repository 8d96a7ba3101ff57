/*
 * Loads a page of consult records. start obtains a uuid through the router and calls gspHeZwb00026
 * with it and the page number. The success callback unpacks the transaction list from a matching
 * response for the view.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspHeZwb00026ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspHeZwbApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IConsultsView;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

public class ConsultsPresenter extends GAHttpPresenter<IConsultsView> {

    public ConsultsPresenter(IConsultsView view) {
        super(view);
        if (mView != null) {
            mView.setPresenter(this);
        }
    }

    public void start(String sysId, int page) {
        // The uuid comes from a router path; value() must return non-null, because toString is
        // called on it directly.
        Object iRouter = CCBRouter.getInstance().build("/GASPD/getUuid").value();
        String uuid = iRouter.toString();
        // The first argument is an empty string and the fifth is 0; no request code is passed, so
        // neither callback branches on one.
        GspHeZwbApiHelper.getInstance().gspHeZwb00026("", sysId, uuid, page, 0, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // A result of any other type produces no view call, so the view hears neither success nor
        // failure for it.
        if (result instanceof GspHeZwb00026ResponseBean){
            GspHeZwb00026ResponseBean bean = (GspHeZwb00026ResponseBean) result;
            mView.onLoadSuccess(bean.getResult().getTransList());
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        mView.onLoadFail();
    }
}
