/*
 * Sends two company certification requests, an update (gspUc20004) and a cancel (gspUc20015),
 * through the shared GspUc API helper, and routes each asynchronous reply back to the view. Each
 * call is tagged with its own request code. The success and failure callbacks both log the payload
 * and then switch on that code, so the view learns which of the two calls finished. A code
 * matching neither constant is ignored.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.CancleComanyCertificationRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc20004RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICompanyUpdateAuthenView;

public class CompanyUpdateAuthenPreSenter extends GAHttpPresenter<ICompanyUpdateAuthenView> {

    /**
     * Request codes that tag each call so the shared callbacks can tell the two replies apart;
     * they must differ, since both switch statements use them as case labels.
     */
    public static final int UPDATE_CODE = 4096;
    public static final int CANCLE_CODE = 4097;

    public CompanyUpdateAuthenPreSenter(ICompanyUpdateAuthenView view) {
        super(view);
    }

    public void updateAuthen(GspUc20004RequestBean request){
        GspUcApiHelper.getInstance().gspUc20004(request,UPDATE_CODE,CompanyUpdateAuthenPreSenter.this);
    }

    public void cancleAuten(){
        // The cancel request carries no caller data; a newly constructed bean is sent on each
        // call.
        CancleComanyCertificationRequestBean request = new CancleComanyCertificationRequestBean();
        GspUcApiHelper.getInstance().gspUc20015(request,CANCLE_CODE,CompanyUpdateAuthenPreSenter.this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // The result is turned into JSON with fastjson only for the log line; the view still
        // receives the original object.
        LogUtils.i(JSON.toJSONString(result));
        switch (requestCode){
            case UPDATE_CODE:
                mView.onCompanyUpdateAuthenSuccess(requestCode,result);
                break;
            case CANCLE_CODE:
                mView.onCompanyCancleAuthenSuccess(requestCode,result);
                break;
            default:break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // The base failure handling runs before logging and before the view is told.
        super.onHttpFailure(requestCode, type);
        LogUtils.e(type);
        switch (requestCode){
            case UPDATE_CODE:
                mView.onCompanyUpdateAuthenFailure(requestCode,type);
                break;
            case CANCLE_CODE:
                mView.onCompanyCancleAuthenFailure(requestCode,type);
                break;
            default:break;
        }
    }
}
