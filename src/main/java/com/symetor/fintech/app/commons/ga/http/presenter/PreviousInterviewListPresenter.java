/*
 * Requests the previous interview list and returns the parsed reply to the view with the caller's
 * request code. The success handler parses the string result into the 10003 response bean with
 * fastjson. Failures go to the inherited handler, since there is no override.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10003RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10003ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspZmhdApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IPreviousInterviewView;

/**
 * 往期访谈列表
 *
 */
public class PreviousInterviewListPresenter extends GAHttpPresenter<IPreviousInterviewView> implements IUris {
    
    public PreviousInterviewListPresenter(IPreviousInterviewView view) {
        super(view);
    }
    
    /**
     * requestCode is passed through unchanged and handed back with the result, so a caller using
     * two codes can match each reply to its request.
     */
    public void getPreviousInterviewList(GspZmhd10003RequestBean requestBean, int requestCode){
        GspZmhdApiHelper.getInstance().gspZmhd10003(requestCode,this,requestBean);
    }
    
    
    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // There is no code check, so every success is parsed as the 10003 response.
        GspZmhd10003ResponseBean mResponseBean = JSON.parseObject((String) result, GspZmhd10003ResponseBean.class);
        mView.onPreviousInterviewListSuccess(mResponseBean,requestCode);
    }
}
