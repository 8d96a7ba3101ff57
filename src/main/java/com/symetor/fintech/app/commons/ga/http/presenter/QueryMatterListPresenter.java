/*
 * Queries the matter list through the 10003 endpoint and hands the typed reply, or the failure
 * code and type, to the view. Every request uses code 0 and neither callback checks it. The base
 * handler runs before each view call.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GmlWeb10003RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GmlWeb10003ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GmlApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.QueryMatterListView;

/**
 * 查询事项列表
 *
 */
public class QueryMatterListPresenter extends GAHttpPresenter<QueryMatterListView> {
    
    
    public QueryMatterListPresenter(QueryMatterListView view) {
        super(view);
    }
    
    public void queryMatterList(GmlWeb10003RequestBean requestBean){
        // Code 0 is fixed, so queryMatterListFailure always receives 0 for requests from this
        // method.
        GmlApiHelper.getInstance().gmlWeb10003(requestBean,0,this);
    }
    
    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        mView.queryMatterListSuccess((GmlWeb10003ResponseBean) result);
    }
    
    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        mView.queryMatterListFailure(requestCode,type);
    }
}
