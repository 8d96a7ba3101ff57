/*
 * Removes a favourite via gspFsx04007 with request code 1. Success and failure each run the base
 * handler first, then fire a view callback that takes no arguments. Neither the reply body nor the
 * failure message reaches the view.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx04007RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICollectionDeleteView;

/**
 * 描述：删除收藏
 */
public class CollectionDeletePresenter extends GAHttpPresenter<ICollectionDeleteView> {

    public CollectionDeletePresenter(ICollectionDeleteView mView) {
        super(mView);
    }

    /**
     * 删除收藏
     */
    public void deleteCollection(GspFsx04007RequestBean gspFsx04007RequestBean) {
        // The literal 1 is the only request code used here, so the callbacks do not check it.
        GspFsxApiHelper.getInstance().gspFsx04007(1,this,gspFsx04007RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        mView.onDeleteCollectionSuccess();
    }

    @Override
    public void onHttpFailure(int requestCode, String msg) {
        super.onHttpFailure(requestCode, msg);
        mView.onDeleteCollectionFailure();
    }
}
