/*
 * Loads the personalised matter list, choosing the visitor or the logged-in endpoint from the
 * stored login account id at the time of the call. Both requests carry a new request bean with
 * handling way "1". Both come back through the same success handler, which gives either result to
 * the view as the visitor response bean. Failures go to the base handler and then to the view's
 * fail hook.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsMatterThousandRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsMatterVistorResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.viewinterface.PersonaliseQueryView;

public class PersonaliseQueryPresenter extends GAHttpPresenter<PersonaliseQueryView> implements IUris {
    
    /**
     * Request codes that tell the two endpoints apart; both lead to the same view callback.
     */
    private static final int ISLOGIN =1000;
    private static final int NOLOGIN =1001;
    
    public PersonaliseQueryPresenter(PersonaliseQueryView mView) {
        super(mView);
    }
    
    /**
     * 个性化请求方法，登录状态不需要在请求的时候添加token，
     * 是基于最新登录登录状态请求整千和访客都有的借口需要判断使用的链接需要一条单独处理
     */
    @Override
    public boolean needLogin(){
        return false;
    }
    
    
    public void personaliseQuery(){
        // The account id is read again on every call, so a login or logout between two calls
        // switches the endpoint.
        String userid = MemoryData.getInstance().getUserInfo().getLoginAccountId();
        AppsMatterThousandRequestBean requestBean = new AppsMatterThousandRequestBean();
        requestBean.setHandle_Way("1");
        // A null or empty id sends the visitor request with code 1001; any other id sends the
        // thousand request with code 1000.
        if (TextUtils.isEmpty(userid)){
            AppsApiHelper.getInstance().appsVistor(requestBean,NOLOGIN,this);
        }else {
            AppsApiHelper.getInstance().appsThousand(requestBean,ISLOGIN,this);
        }
    }
    
    
    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        Log.d("niu", JSON.toJSONString(result));
        // Codes other than 1000 and 1001 are ignored, and the base success handler is not called
        // from this override.
        switch (requestCode){
            case ISLOGIN:
            case NOLOGIN:
                mView.personaliseQuerySuccess((AppsMatterVistorResponseBean) result);
                break;
        }
    }
    
    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        mView.fail();
    }
    
    
}
