/*
 * Fetches a page of favourites via gspFsx04005, using request code 1 and the caller's pageNo. On
 * success the result is cast straight to GspFsx04005ResponseBean instead of being parsed from JSON
 * as in the Zmhd presenters. The helper must therefore deliver that bean type.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx04005RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx04005ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICollectionListView;

/**
 * 描述：查询收藏列表
 */
public class CollectionListPresenter extends GAHttpPresenter<ICollectionListView> {
    public CollectionListPresenter(ICollectionListView mView) {
        super(mView);
    }

    /**
     * 查询收藏列表
     */
    public void getCollectionList(int pageNo, GspFsx04005RequestBean gspFsx04005RequestBean) {
        GspFsxApiHelper.getInstance().gspFsx04005(1, pageNo, this, gspFsx04005RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // Any other result type throws ClassCastException here, after the base handler has already
        // run.
        mView.onCollectionListSuccess((GspFsx04005ResponseBean)result);
    }

    @Override
    public void onHttpFailure(int requestCode, String msg) {
        super.onHttpFailure(requestCode, msg);
        mView.onCollectionListFailure();
    }
}
