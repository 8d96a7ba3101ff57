/*
 * Fetches investigation details under a request code chosen by the caller, parses the JSON text
 * reply with fastjson and gives the bean and that code to the view.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10016RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10016ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspZmhdApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IInvestigateDetailsView;

public class InvestigateDetailsPresenter extends GAHttpPresenter<IInvestigateDetailsView> implements IUris {

    public InvestigateDetailsPresenter(IInvestigateDetailsView view) { super(view); }

    public void investigateDetails(GspZmhd10016RequestBean requestBody, int requestCode){
        // Unlike the finished variant, this calls gspZmhd10016, and the code is carried through to
        // onInvestigateDetailsSuccess.
        GspZmhdApiHelper.getInstance().gspZmhd10016(requestCode, this, requestBody);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // Expects raw JSON text, so a non-String result throws ClassCastException; the base
        // handler is skipped.
        GspZmhd10016ResponseBean gspZmhd10016ResponseBean = JSON.parseObject((String) result, GspZmhd10016ResponseBean.class);
        mView.onInvestigateDetailsSuccess(gspZmhd10016ResponseBean,requestCode);
    }
}
