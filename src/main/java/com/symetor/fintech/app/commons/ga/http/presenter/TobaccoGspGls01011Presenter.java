/*
 * Logs the request body as JSON, then sends it through GspFsxApiHelper's TobaccoGspGld01011 call.
 * Success is cast to TobaccoGspGld01011ResponseBean and failure keeps its type string. Both reach
 * the view together with the request code.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.TobaccoGspGld01011RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.TobaccoGspGld01011ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ITobaccoGspGld01011View;

public class TobaccoGspGls01011Presenter extends GAHttpPresenter<ITobaccoGspGld01011View> {

    public TobaccoGspGls01011Presenter(ITobaccoGspGld01011View view) {
        super(view);
    }

    /**
     * 烟草 01011 接口请求
     *
     * @param tobaccoGspGld01011RequestBean             请求参数
     */
    public void getToabccoGspGld01011(TobaccoGspGld01011RequestBean tobaccoGspGld01011RequestBean) {
        // The whole request bean is serialised with fastjson and written at error level before the
        // call is made.
        LogUtils.e(JSON.toJSONString(tobaccoGspGld01011RequestBean));
        // Code 1 is fixed here. The callbacks forward whatever code they receive and do not test
        // it.
        GspFsxApiHelper.getInstance().TobaccoGspGld01011(1, this, tobaccoGspGld01011RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);

        // A result of any other type makes the cast throw.
        mView.on01011Success(requestCode, (TobaccoGspGld01011ResponseBean) result);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        mView.on01011Failure(requestCode, type);
    }
}
