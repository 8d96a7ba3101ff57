/*
 * Requests the GspMng60001 favourites list via GspMngApiHelper with request code 2. The success
 * result is expected to arrive already typed as GspMng60001ResponseBean.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng60001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng60001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspMngApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICollectionMng60001ListView;

/**
 * @describe 请求参建项目收藏列表
 */

public class CollectionMng60001ListPresenter extends GAHttpPresenter<ICollectionMng60001ListView> {
    public CollectionMng60001ListPresenter(ICollectionMng60001ListView mView) {
        super(mView);
    }
    public void getMngCollectionList(GspMng60001RequestBean gspMng60001RequestBean){
        // This helper takes its arguments in a different order: bean first, then request code,
        // then listener.
        GspMngApiHelper.getInstance().gspMng60001(gspMng60001RequestBean,2,this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        mView.onCollectionListSuccess((GspMng60001ResponseBean)result);
    }

    @Override
    public void onHttpFailure(int requestCode, String msg) {
        // super.onHttpFailure is not called, so the base class's failure handling is skipped and
        // the view gets a bare failure callback without msg.
        mView.onCollectionListFailure();
    }
}
