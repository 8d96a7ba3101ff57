/*
 * Queries push messages and hands the typed response bean to the view. Successes with any request
 * code other than 1001 are ignored. Every success result is first logged as JSON. Failures are
 * logged after the base handler, and the view is not told.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.Yypthl30015RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.Yyphtl30015ReponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IpushQueryView;

/**
 * 推送消息查询
 *
 */
public class PushQureyMsgPresenter extends GAHttpPresenter<IpushQueryView> {
    /**
     * Fixed code for the only request this presenter sends.
     */
    private static final int PUSH_CODE = 1001;
    

    
    public PushQureyMsgPresenter(IpushQueryView view) {
        super(view);
    }
    
    /**
     * 查询推送消息
     */
    public void getPushMsg(Yypthl30015RequestBean requestBean) {
        
        GspUcApiHelper.getInstance().getPushMsg(requestBean, PUSH_CODE, this);
    }
    
    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // Logging runs before the code check, so it covers every success.
        LogUtils.i(JSON.toJSONString(result));
        switch (requestCode){
            case PUSH_CODE:
                mView.getPushMsg((Yyphtl30015ReponseBean) result);
                break;
        }
    }
    
    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        LogUtils.e("rong", type);
    }
}
