/*
 * Posts a points request through P5ApiHelper with the fixed code 10086, then reports the typed
 * reply or the failure message to the view.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import com.symetor.fintech.app.productions.sdga.http.bean.request.GspUc70032RequestBean;
import com.symetor.fintech.app.productions.sdga.http.bean.response.GspUc70032ResponseBean;
import com.symetor.fintech.app.productions.sdga.http.helper.P5ApiHelper;
import com.symetor.fintech.app.productions.sdga.http.viewinterface.IGetJFView;

public class SDJFPresenter extends SDGAHttpPresenter<IGetJFView> {

    public SDJFPresenter(IGetJFView mView) {
        super(mView);
    }

    public void postJF(GspUc70032RequestBean requestBean) {
        P5ApiHelper.getInstance().postJF(requestBean, 10086, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // Every success, whatever its request code, is cast to GspUc70032ResponseBean.
        mView.postJFSuccess((GspUc70032ResponseBean) result);
    }

    @Override
    public void onHttpFailure(int requestCode, String failMsg) {
        // The base handler shows the message as a toast and may redirect to login before the view
        // gets postJFFail.
        super.onHttpFailure(requestCode, failMsg);
        mView.postJFFail(failMsg);
    }
}
