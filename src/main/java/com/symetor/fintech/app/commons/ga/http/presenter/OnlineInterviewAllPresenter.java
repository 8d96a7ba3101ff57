/*
 * Requests online interview data under a request code chosen by the caller. The view gets the
 * parsed response together with that code. Each success result is treated as a JSON string and
 * parsed with fastjson into the response bean, whatever the code.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspZmhdApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IOnlineInterviewAllView;

public class OnlineInterviewAllPresenter extends GAHttpPresenter<IOnlineInterviewAllView> implements IUris {
    public OnlineInterviewAllPresenter(IOnlineInterviewAllView iOnlineInterviewAllView) {
        super(iOnlineInterviewAllView);
    }

    public void getOnlineInterviewAll(GspZmhd10002RequestBean gspZmhd10002RequestBean,int code){
        GspZmhdApiHelper.getInstance().gspZmhd10002(code,this,gspZmhd10002RequestBean);

    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // A result that is not a String throws ClassCastException before the view is called.
        GspZmhd10002ResponseBean gspZmhd10002ResponseBean = JSON.parseObject((String)result, GspZmhd10002ResponseBean.class);
        mView.onOnlineInterviewAllSuccess(gspZmhd10002ResponseBean,requestCode);
    }

}
