/*
 * Requests previous interview details and returns the parsed reply to the view together with the
 * caller's request code. Because the caller chooses the code, one view can run several of these
 * requests and tell their replies apart. The success handler parses every string result into the
 * 10007 response bean with fastjson, whatever its code.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10007RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10007ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspZmhdApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IPreviousInterviewDetailsListView;

/**
 * 往期访谈详情列表
 *
 */
public class PreviousInterviewDetailsListPresenter extends GAHttpPresenter<IPreviousInterviewDetailsListView> implements IUris {
    public PreviousInterviewDetailsListPresenter(IPreviousInterviewDetailsListView view) {
        super(view);
    }
    
    /**
     * The lock covers only the call to the helper, not the later success callback.
     */
    public synchronized void getPreInterDetailsList(GspZmhd10007RequestBean requestBean, int requestCode){
        GspZmhdApiHelper.getInstance().gspZmhd10007(requestCode,this,requestBean);
    }
    
    
    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        GspZmhd10007ResponseBean mResponseBean = JSON.parseObject((String) result, GspZmhd10007ResponseBean.class);
        mView.onPrevInterDetailsListSuccess(mResponseBean,requestCode);
    }
}
