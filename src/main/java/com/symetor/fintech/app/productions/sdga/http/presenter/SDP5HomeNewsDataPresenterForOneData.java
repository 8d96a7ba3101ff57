/*
 * Presenter that issues the same news request as SDP5HomeNewsDataPresenter, with the same helper
 * method and fixed code 10086, but reports to an IGetNewsViewForOneData. Because the view
 * interface is separate, one class can hold both presenters and receive their results through
 * differently named callbacks, onGetHomeNewsListForData and onGetHomeNewsListFailForData.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import android.util.Log;

import com.symetor.fintech.app.productions.sdga.http.bean.request.HomeNewsRequestBean;
import com.symetor.fintech.app.productions.sdga.http.bean.response.HomeNewsResponseBean;
import com.symetor.fintech.app.productions.sdga.http.helper.P5ApiHelper;
import com.symetor.fintech.app.productions.sdga.http.viewinterface.IGetNewsViewForOneData;

/**
 * description: 获取首页新闻数据
 */
public class SDP5HomeNewsDataPresenterForOneData extends SDGAHttpPresenter<IGetNewsViewForOneData> {

    @Override
    protected boolean needLogin() {
        return false;
    }

    public SDP5HomeNewsDataPresenterForOneData(IGetNewsViewForOneData view) {
        super(view);
    }

    public void getNewsData(HomeNewsRequestBean reqBean, int pageJump, int pageSize){
        P5ApiHelper.getInstance().getNewsData(reqBean, 10086, this, pageJump, pageSize);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        mView.onGetHomeNewsListForData((HomeNewsResponseBean) result);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        // Logs under the same tag and format as the other news presenter: the failure string, then
        // ==, then the request code.
        Log.e("long", type + "==" + requestCode);
        mView.onGetHomeNewsListFailForData(type);
    }
}
