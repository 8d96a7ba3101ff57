/*
 * Presenter that fetches a page of summit policy data described by a SummitPolicyRequestBean and
 * reports to an ISummitPolicyView. Its request method shares the name getSummitList with
 * SDP5SummitDataPresenter but calls getSummitPolicyData on the helper. Unlike that presenter, the
 * success path does not forward the request code, so the view receives only the bean.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import com.symetor.fintech.app.productions.sdga.http.bean.request.SummitPolicyRequestBean;
import com.symetor.fintech.app.productions.sdga.http.bean.response.SummitPolicyResponseBean;
import com.symetor.fintech.app.productions.sdga.http.helper.P5ApiHelper;
import com.symetor.fintech.app.productions.sdga.http.viewinterface.ISummitPolicyView;

public class SDP5SummitPolicyPresenter extends SDGAHttpPresenter<ISummitPolicyView>{

    @Override
    protected boolean needLogin() {
        return false;
    }

    public SDP5SummitPolicyPresenter(ISummitPolicyView view) {
        super(view);
    }

    public void getSummitList(SummitPolicyRequestBean requestBean, int requestCode, int pageJump, int pageSize){
        // The caller's requestCode and paging values travel to the helper unchanged; neither
        // callback passes the code on.
        P5ApiHelper.getInstance().getSummitPolicyData(requestBean, requestCode, this, pageJump, pageSize);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        mView.summitPolicySuccess((SummitPolicyResponseBean) result);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        mView.summitPolicyFail(type);
    }
}
