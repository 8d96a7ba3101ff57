/*
 * Submits a gspZmhd10010 request under the caller's code. On success it parses the result, which
 * is a JSON string, into GspZmhd10010ResponseBean with fastjson and passes it to the view with
 * that code.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10010RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10010ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspZmhdApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ITakePartView;

/**
 * 参与者
 */

public class TakePartPresenter extends GAHttpPresenter<ITakePartView> implements IUris {

    public TakePartPresenter(ITakePartView view) {
        super(view);
    }

    /**
     * 提交请求
     */
    public void submit(GspZmhd10010RequestBean requestBodyBean, int requestCode) {
        GspZmhdApiHelper.getInstance().gspZmhd10010(requestCode, TakePartPresenter.this,
                requestBodyBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // The base onHttpSuccess is not called here. The result must be a String, and malformed
        // JSON makes fastjson throw inside this callback.
        GspZmhd10010ResponseBean response = JSON.parseObject((String) result,
                GspZmhd10010ResponseBean.class);
        mView.onSubmitSuccess(response, requestCode);
    }
}
