/*
 * Fetches finished investigation details under a request code chosen by the caller. The JSON text
 * reply is parsed with fastjson and passed to the view with the same code.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10017RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10017ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspZmhdApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IInvestigateDetailsFinishedView;

public class InvestigateDetailsFinishedPresenter extends GAHttpPresenter<IInvestigateDetailsFinishedView> implements IUris {

    public InvestigateDetailsFinishedPresenter(IInvestigateDetailsFinishedView view) { super(view); }

    public void investigateDetailsFinished(GspZmhd10017RequestBean requestBody, int requestCode){
        // The request code is supplied on each call and comes back unchanged, which lets one view
        // issue several of these requests.
        GspZmhdApiHelper.getInstance().gspZmhd10017(requestCode, this, requestBody);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // result must be a String, and base success handling is not run.
        GspZmhd10017ResponseBean gspZmhd10017ResponseBean = JSON.parseObject((String) result, GspZmhd10017ResponseBean.class);
        mView.onInvestigateDetailsFinishedSuccess(gspZmhd10017ResponseBean,requestCode);
    }
}
