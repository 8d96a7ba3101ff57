/*
 * Saves and queries the data for the head of a home page through TmaMgntApiHelper, passing this
 * presenter as the callback for both calls. The caller picks the request code for each call. Both
 * outcomes still reach the view through the same onSuccess and onFailure methods, so those
 * callbacks alone do not tell a save reply from a query reply.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.TmaMgnt0117RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.TmaMgnt0118RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.TmaMgntApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IYanCaoEditView;

public class YanCaoHeadEditHelpPresenter extends GAHttpPresenter<IYanCaoEditView> {

    public YanCaoHeadEditHelpPresenter(IYanCaoEditView view) {
        super(view);
    }

    /**
     * 保存烟草首页头部数据
     */
    public void saveYancaoHomeHead(int requestCode, TmaMgnt0118RequestBean requestBean) {
        TmaMgntApiHelper.getInstance().tmaMgnt0118(requestCode, requestBean, YanCaoHeadEditHelpPresenter.this);
    }

    /**
     * 查询烟草首页头部数据
     */
    public void queryYancaoHomeHead(int requestCode, TmaMgnt0117RequestBean requestBean) {
        TmaMgntApiHelper.getInstance().tmaMgnt0117(requestCode, requestBean, YanCaoHeadEditHelpPresenter.this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The raw result object is passed on unchanged, with no cast or parsing here, after the
        // base success handling has run.
        mView.onSuccess(result);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        // Neither the request code nor the failure type is forwarded, so the view only learns that
        // some call failed.
        mView.onFailure();
    }
}
