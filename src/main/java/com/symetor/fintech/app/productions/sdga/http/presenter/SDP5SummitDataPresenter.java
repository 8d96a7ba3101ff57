/*
 * Presenter that fetches a page of summit data described by a SummitRequestBean and reports to an
 * ISummitView. The caller supplies the request code, which goes to the helper. In onHttpSuccess
 * the callback's code is passed with the SummitResponseBean to summitSuccess, while failures pass
 * only the failure string to summitFail.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import com.symetor.fintech.app.productions.sdga.http.bean.request.SummitRequestBean;
import com.symetor.fintech.app.productions.sdga.http.bean.response.SummitResponseBean;
import com.symetor.fintech.app.productions.sdga.http.helper.P5ApiHelper;
import com.symetor.fintech.app.productions.sdga.http.viewinterface.ISummitView;

public class SDP5SummitDataPresenter extends SDGAHttpPresenter<ISummitView> {
    public SDP5SummitDataPresenter(ISummitView view) {
        super(view);
    }

    @Override
    protected boolean needLogin() {
        return false;
    }

    public void getSummitList(SummitRequestBean requestBean, int requestCode, int pageJump, int pageSize){
        P5ApiHelper.getInstance().getSummitData(requestBean, requestCode, this, pageJump, pageSize);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // Forwards the callback's request code unchanged alongside the result, so the view can
        // branch on which call this answers.
        mView.summitSuccess((SummitResponseBean) result, requestCode);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        mView.summitFail(type);
    }
}
