/*
 * Queries the matter list through the 10017 endpoint with fixed arguments 0 and 1000. It reports
 * the typed result, or the failure type, to the view together with the request code. The
 * one-argument overload sends the same request with code 0. Both callbacks call the base handler
 * first.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GmlWeb10017RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GmlWeb10017ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GmlApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IQueryMatter10017View;

/**
 * 查询事项列表（10017）
 *
 */
public class QueryMatter10017ListPresenter extends GAHttpPresenter<IQueryMatter10017View> {
    
    public QueryMatter10017ListPresenter(IQueryMatter10017View view) {
        super(view);
    }
    
    public void getQueryMatter10017(GmlWeb10017RequestBean requestBean){
       // The arguments 0 and 1000 sit in the same positions in both overloads, so only the request
       // code differs between them.
       GmlApiHelper.getInstance().gmlWeb10017(requestBean,0,1000,0,this);
    }
    
    /**
     * Use this overload when one view sends several queries and must tell their replies apart by
     * code.
     */
    public void getQueryMatter10017(GmlWeb10017RequestBean requestBean, int requestCode){
        GmlApiHelper.getInstance().gmlWeb10017(requestBean,0,1000,requestCode,this);
    }
    
    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        mView.queryMatterSuccess((GmlWeb10017ResponseBean) result, requestCode);
    }
    
    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        mView.queryMatterFailure(requestCode,type);
    }
}
