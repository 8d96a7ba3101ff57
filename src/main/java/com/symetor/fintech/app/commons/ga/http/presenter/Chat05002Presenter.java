/*
 * Requests the 05002 service address through GspFsxApiHelper under the fixed code 1. The typed
 * response or the failure text goes to the view.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx05002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx05002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IChat05002View;

/**
 * <p>智能导览Presenter</p>
 *
 */
public class Chat05002Presenter extends GAHttpPresenter<IChat05002View> {
    public Chat05002Presenter(IChat05002View iChat05002View) {
        super(iChat05002View);
    }

    /**
     * 取得05002接口的服务地址
     */
    public void get05002URL(GspFsx05002RequestBean body){
        LogUtils.e(body.toString());
        // The request body is logged at error level before it is sent.
        GspFsxApiHelper.getInstance().gspFsx05002(1,this,body);
    }
    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        mView.on05002Success(requestCode, (GspFsx05002ResponseBean) result);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // The base failure handler is not called, so the view alone deals with the error.
        mView.on05002Failure(requestCode, type);
    }

}
