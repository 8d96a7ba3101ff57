/*
 * Loads one news detail by id through HomeApiHelper and hands its data model to the view. The
 * constructor registers this presenter with the view, so the view can call start itself. Replies
 * that are not a BannerDetailRsp are only logged.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.BannerDetailRsp;
import com.symetor.fintech.app.commons.ga.http.helper.HomeApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IBannerMsgDetailView;

/**
 * Describe:新闻详情Presenter
 */
public class BannerMsgDetailPresenter extends GAHttpPresenter<IBannerMsgDetailView> {

    public BannerMsgDetailPresenter(IBannerMsgDetailView view) {
        super(view);
        // A null view is tolerated here and in onHttpSuccess, so the presenter can be built
        // without a screen.
        if (mView != null) {
            mView.setPresenter(this);
        }
    }

    public void start(String newsId) {
        HomeApiHelper.getInstance().bannerDetail(newsId,0,this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        LogUtils.i(result.toString());
        // The type check replaces a blind cast; any other reply type produces a log line instead
        // of a ClassCastException.
        if (result instanceof BannerDetailRsp) {
            BannerDetailRsp rsp = (BannerDetailRsp) result;
            // The detail model is read through getDate, and it is handed to the view as-is, even
            // if it is null.
            BannerDetailRsp.DataModel detail = rsp.getDate();
            if (mView != null) {
                mView.onLoadSuccess(detail);
            }
        } else {
            LogUtils.e("result is not a instance of BannerDetailRsp!" );
        }

    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        LogUtils.e(type);
    }
}
