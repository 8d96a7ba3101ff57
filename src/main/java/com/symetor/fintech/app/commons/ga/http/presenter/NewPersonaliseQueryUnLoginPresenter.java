/*
 * Requests logged-out recommendations with a request bean built by the caller and hands the parsed
 * response to an INewPersonaliseQueryUnLoginView. The helper's result is treated as a JSON string,
 * which onHttpSuccess parses with fastjson into the response bean before it calls the view.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper;
import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsMatterSightseerRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsMatterSightseerResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.viewinterface.INewPersonaliseQueryUnLoginView;

public class NewPersonaliseQueryUnLoginPresenter extends GAHttpPresenter<INewPersonaliseQueryUnLoginView> implements IUris{

    /**
     * The only request code this presenter sends. A success callback with any other code is
     * dropped.
     */
    private static final int REQUEST_CODE_PERSONALISE_QUERY_UNLOGIN = 1000;

    public NewPersonaliseQueryUnLoginPresenter(INewPersonaliseQueryUnLoginView iPersonaliseQueryUnLoginView) {
        super(iPersonaliseQueryUnLoginView);
    }

    /**
     * 个性化推荐,未登录
     * @param appsMatterRecommendRequestBean
     */
    public void personaliseQueryUnLogin(AppsMatterSightseerRequestBean appsMatterRecommendRequestBean){
        com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper.getInstance().appsSightseer(appsMatterRecommendRequestBean, REQUEST_CODE_PERSONALISE_QUERY_UNLOGIN, this);
    }


    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        switch (requestCode){
            case REQUEST_CODE_PERSONALISE_QUERY_UNLOGIN:
                // A result that is not a String throws ClassCastException here, before any view
                // call.
                String resultValue=(String)result;
                AppsMatterSightseerResponseBean  responseBean=JSON.parseObject(resultValue,AppsMatterSightseerResponseBean.class);
                mView.personaliseQueryUnLoginSuccess(responseBean);
                break;

        }
    }

}
