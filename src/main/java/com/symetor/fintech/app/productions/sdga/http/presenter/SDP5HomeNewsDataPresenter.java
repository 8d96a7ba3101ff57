/*
 * Presenter that fetches a page of home news for an IGetNewsView using a HomeNewsRequestBean plus
 * paging values. getNewsData starts the request with the fixed code 10086 and this presenter as
 * callback. onHttpSuccess casts the result to HomeNewsResponseBean for onGetHomeNewsList, and
 * onHttpFailure logs before calling onGetHomeNewsListFail.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import android.util.Log;

import com.symetor.fintech.app.productions.sdga.http.bean.request.HomeNewsRequestBean;
import com.symetor.fintech.app.productions.sdga.http.bean.response.HomeNewsResponseBean;
import com.symetor.fintech.app.productions.sdga.http.helper.P5ApiHelper;
import com.symetor.fintech.app.productions.sdga.http.viewinterface.IGetNewsView;

/**
 * description: 获取首页新闻数据
 */
public class SDP5HomeNewsDataPresenter extends SDGAHttpPresenter<IGetNewsView> {

    public SDP5HomeNewsDataPresenter(IGetNewsView view) {
        super(view);
    }

    @Override
    protected boolean needLogin() {
        return false;
    }

    public void getNewsData(HomeNewsRequestBean reqBean, int pageJump, int pageSize){
        P5ApiHelper.getInstance().getNewsData(reqBean, 10086, this, pageJump, pageSize);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        mView.onGetHomeNewsList((HomeNewsResponseBean) result);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        // Writes an error log under the tag long, joining the failure string and the code, so a
        // failure string timeout with code 10086 logs timeout==10086.
        Log.e("long", type + "==" + requestCode);
        mView.onGetHomeNewsListFail(type);
    }
}
