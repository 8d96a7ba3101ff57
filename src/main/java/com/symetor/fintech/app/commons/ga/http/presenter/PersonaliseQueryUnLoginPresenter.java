/*
 * Sends the visitor query for the personalised list and turns the reply into a response bean for
 * the view. The success handler takes the raw result as a JSON string and parses it with fastjson
 * before passing it on. No failure override is given, so failures go only to the inherited
 * handler.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsMatterVistorRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsMatterVistorResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.PersonaliseQueryUnLoginView;

public class PersonaliseQueryUnLoginPresenter extends GAHttpPresenter<PersonaliseQueryUnLoginView> implements IUris {
    
    /**
     * The only code this presenter sends; the success switch ignores any other code.
     */
    private static final int REQUEST_CODE_PERSONALISE_QUERY_UNLOGIN = 1000;
    
    public PersonaliseQueryUnLoginPresenter(PersonaliseQueryUnLoginView mView) {
        super(mView);
    }
    
    
    //游客查询
    public void personaliseQueryUnLogin(AppsMatterVistorRequestBean requestBean){
        AppsApiHelper.getInstance().appsVistor(requestBean,REQUEST_CODE_PERSONALISE_QUERY_UNLOGIN,this);
    }
    
    
    
    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        switch (requestCode){
            case REQUEST_CODE_PERSONALISE_QUERY_UNLOGIN:
                // The cast requires the reply body to arrive as a String; any other type throws
                // ClassCastException here.
                String result1 = (String) result;
                AppsMatterVistorResponseBean  response = JSON.parseObject(result1, AppsMatterVistorResponseBean.class);
                mView.personaliseQueryUnLoginSuccess(response);
                break;
        }
    }
    
    
}
