/*
 * Checks for a repeated name and gives the typed reply to the view. Only request code 4096 reaches
 * the view; other codes are logged and then skipped. On failure the error is logged after the base
 * handler, and the view gets no callback, so a view waiting on a reply hears nothing on error.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc99001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc99001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IQueryRepeatNameView;

/**
 * 重名查询
 *
 */
public class QueryRepeatNamePresenter extends GAHttpPresenter<IQueryRepeatNameView> {
    
    public static final int UC9001 = 4096;
    
    public QueryRepeatNamePresenter(IQueryRepeatNameView view) {
        super(view);
    }

    public void queryRepeatName(GspUc99001RequestBean requestBean){
        GspUcApiHelper.getInstance().gspUc99001(requestBean,UC9001,this);
    }
    
    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // Every success result is logged as JSON before the code check.
        LogUtils.i(JSON.toJSONString(result));
        switch (requestCode){
            case UC9001:
                mView.onQueryRepeatSuccess((GspUc99001ResponseBean) result);
                break;
        }
    }
    
    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        LogUtils.e(type);
    }
}
