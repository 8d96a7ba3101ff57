/*
 * Presenter that fetches one page of active data through P5ApiHelper and hands the result to an
 * IGetActiveView. A caller invokes getActiveList, and the helper later calls onHttpSuccess or
 * onHttpFailure on this object. Each callback first lets the base presenter run, then forwards to
 * the view.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import com.symetor.fintech.app.productions.sdga.http.bean.response.ActiveResponseBean;
import com.symetor.fintech.app.productions.sdga.http.helper.P5ApiHelper;
import com.symetor.fintech.app.productions.sdga.http.viewinterface.IGetActiveView;

/**
 * description: 获取活动数据
 */
public class SDP5ActiveDataPresenter extends SDGAHttpPresenter<IGetActiveView> {

    public SDP5ActiveDataPresenter(IGetActiveView view) {
        super(view);
    }

    @Override
    protected boolean needLogin() {
        return false;
    }

    /**
     * The request code is always 10086, and the callbacks never inspect it, so every success
     * arriving here is treated as an ActiveResponseBean.
     */
    public void getActiveList(int pageJump, int pageSize){
        P5ApiHelper.getInstance().getActiveData(10086, this, pageJump, pageSize);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        mView.onGetActiveList((ActiveResponseBean) result);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        mView.onGetActiveListFail(type);
    }
}
