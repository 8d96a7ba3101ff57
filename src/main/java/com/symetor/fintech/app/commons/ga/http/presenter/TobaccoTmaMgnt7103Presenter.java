/*
 * Logs the request body as JSON, then sends it through GspFsxApiHelper's TobaccotobaccoTmaMgnt7103
 * call. On success the result is cast to TobaccoTmaMgnt7103ResponseBean, and on failure the type
 * string is kept. Both reach the view together with the request code.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.TobaccoTmaMgnt7103RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.TobaccoTmaMgnt7103ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ITobaccoTmaMgnt7103View;

public class TobaccoTmaMgnt7103Presenter extends GAHttpPresenter<ITobaccoTmaMgnt7103View> {

    public TobaccoTmaMgnt7103Presenter(ITobaccoTmaMgnt7103View view) {
        super(view);
    }

    /**
     * 烟草 7103 接口请求
     *
     * @param tobaccoOrderStsQueryRequestBean             请求参数
     */
    public void getToabccoTmaMgnt7103(TobaccoTmaMgnt7103RequestBean tobaccoOrderStsQueryRequestBean) {
        // The request is serialised by fastjson and logged at error level before it is sent.
        LogUtils.e(JSON.toJSONString(tobaccoOrderStsQueryRequestBean));
        // Code 1 is hard-coded. The callbacks do not check the code, so any code arriving there is
        // forwarded.
        GspFsxApiHelper.getInstance().TobaccotobaccoTmaMgnt7103(1, this, tobaccoOrderStsQueryRequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);

        // The result is cast without a check.
        mView.onTmaMgnt7103Success(requestCode, (TobaccoTmaMgnt7103ResponseBean) result);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        mView.onTmaMgnt7103Failure(requestCode, type);
    }
}
