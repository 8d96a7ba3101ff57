/*
 * Adds a favourite through GspFsxApiHelper.gspFsx04006 under a fixed request code. Both callbacks
 * first run the base presenter's handling and then only tell the view whether the call worked.
 * Success passes nothing from the result, and failure drops msg.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx04006RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICollectionAddView;

/**
 * 描述：新增收藏
 */
public class CollectionAddPresenter extends GAHttpPresenter<ICollectionAddView> {

    /**
     * Only one request type is sent here, so the callbacks never inspect requestCode.
     */
    private static final int ADD_COLLECTION_REQUEST_CODE = 1000;

    public CollectionAddPresenter(ICollectionAddView mView) {
        super(mView);
    }

    /**
     * 新增收藏
     */
    public void addCollection(GspFsx04006RequestBean gspFsx04006RequestBean) {
        GspFsxApiHelper.getInstance().gspFsx04006(ADD_COLLECTION_REQUEST_CODE, this, gspFsx04006RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        mView.onAddCollectionSuccess();
    }

    @Override
    public void onHttpFailure(int requestCode, String msg) {
        super.onHttpFailure(requestCode, msg);
        mView.onAddCollectionFailure();
    }
}
