/*
 * Requests an image without requiring login. The view gets the result as a String on success or
 * the failure type on error. The caller chooses the request code, but neither callback reads it,
 * so every reply reaches the same two view methods after the base handlers.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc90001RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IQueryImageForYLView;

/**
 * 查询图片
 *
 */
public class QueryImageForYLZGPresenter extends GAHttpPresenter<IQueryImageForYLView> {
    
    
    
    public QueryImageForYLZGPresenter(IQueryImageForYLView view) {
        super(view);
    }
    
    @Override
    public boolean needLogin() {
        return false;
    }
    
    public void queryImageForYL(GspUc90001RequestBean requestBean, int requestCode){
        GspUcApiHelper.getInstance().gspUc90001(requestCode,this,requestBean);
    }
    
    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        mView.getImageFail(type);
    }
    
    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The result is cast to String, so the image data must arrive from the helper already as
        // text.
        mView.getImageSuccess((String) result);
    }
}
