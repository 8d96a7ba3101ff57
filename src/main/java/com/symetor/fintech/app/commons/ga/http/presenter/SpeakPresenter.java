/*
 * Presenter that sends a GspZmhd 10006 request under a caller-chosen request code, then parses the
 * reply, which arrives as a JSON string, into a GspZmhd10006ResponseBean for ISpeakView.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10006RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10006ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspZmhdApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ISpeakView;

public class SpeakPresenter extends GAHttpPresenter<ISpeakView> implements IUris {

    public SpeakPresenter(ISpeakView iView) {
        super(iView);
    }

    public void getSpeakResult(GspZmhd10006RequestBean requestBean, int requestCode){
        GspZmhdApiHelper.getInstance().gspZmhd10006(requestCode,this,requestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        //做数据的解析
        GspZmhd10006ResponseBean responseBean = JSON.parseObject((String)result,GspZmhd10006ResponseBean.class);
        mView.onSpeakSuccess(responseBean,requestCode);
    }
}
