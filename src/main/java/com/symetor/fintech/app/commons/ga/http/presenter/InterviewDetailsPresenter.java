/*
 * Fetches interview details under a request code chosen by the caller, parses the JSON text reply
 * with fastjson and returns the bean to the view with that same code.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspZmhdApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IInterviewDetailsView;

public class InterviewDetailsPresenter extends GAHttpPresenter<IInterviewDetailsView> implements IUris {

    public InterviewDetailsPresenter(IInterviewDetailsView view) {super(view);}

    public void getInterviewDetails(GspZmhd10001RequestBean requestBody, int requestCode){
        // The request code is echoed back in onInterviewDetailsSuccess, so the caller can match
        // replies to requests.
        GspZmhdApiHelper.getInstance().gspZmhd10001(requestCode, this, requestBody);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // Casts result to String before parsing, so the helper must deliver raw text; base success
        // handling is skipped.
        GspZmhd10001ResponseBean interViewDetailsBean = JSON.parseObject((String) result, GspZmhd10001ResponseBean.class);
        mView.onInterviewDetailsSuccess(interViewDetailsBean,requestCode);
    }
}
