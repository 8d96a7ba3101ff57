/*
 * Requests the department list and passes the typed result, or the failure code and type, to the
 * view. Every request uses code 0 and neither callback checks it. Both callbacks call the base
 * handler before the view.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GmlWeb10006RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GmlWeb10006ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GmlApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.QueryDepartmentView;

/**
 * 查询部门列表
 *
 */
public class QueryDepartmentPresenter extends GAHttpPresenter<QueryDepartmentView> {
    
    public QueryDepartmentPresenter(QueryDepartmentView mView) {
        super(mView);
    }
    
    public void queryDepartment(GmlWeb10006RequestBean mGmlWeb10006RequestBean){
        // Code 0 is fixed, so queryDepartmentFailure always receives 0 for requests sent from
        // here.
        GmlApiHelper.getInstance().gmlWeb10006(mGmlWeb10006RequestBean,0,this);
    }
    
    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        mView.queryDepartmentSuccess((GmlWeb10006ResponseBean) result);
    }
    
    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        mView.queryDepartmentFailure(requestCode,type);
    }
}
