/*
 * Requests the service agreement content under request code UC99003 and only logs the outcome; the
 * view receives no callback in either case.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IServiceQueryView;

/**
 * 服务查看presenter
 */
public class ServiceQueryPresenter extends GAHttpPresenter<IServiceQueryView> {

    /**
     * Request code 0x1000, that is 4096, sent with the agreement query.
     */
    public static final int UC99003 = 0x1000;


    public ServiceQueryPresenter(IServiceQueryView view) {
        super(view);
    }


    public void serviceQuery() {
        GspUcApiHelper.getInstance().gspUc99003("serviceAgreement", UC99003, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {

        // Serializes the result with fastjson only for logging; the superclass handler is not
        // called.
        LogUtils.i(JSON.toJSONString(result));
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        LogUtils.e(type);
    }
}
