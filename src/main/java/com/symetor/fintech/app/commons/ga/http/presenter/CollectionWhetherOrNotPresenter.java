/*
 * Asks via gspFsx04010, with request code 0, whether a business item is a favourite for the given
 * tenant, then passes the GspFsx04010ResponseBean to the view. Failures are not overridden, so
 * only the base presenter handles them.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx04010ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICollectionWhetherOrNotView;

/**
 * 描述：判断是否被收藏
 */
public class CollectionWhetherOrNotPresenter extends GAHttpPresenter<ICollectionWhetherOrNotView> {

    public CollectionWhetherOrNotPresenter(ICollectionWhetherOrNotView mView) {
        super(mView);
    }

    /**
     * 判断是否被收藏
     */
    public void whetherOrNotCollect(String tenant, String business_id) {
        GspFsxApiHelper.getInstance().gspFsx04010(0,this, tenant, business_id);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The cast assumes the helper delivered the typed bean, not a raw String.
        mView.onWhetherOrNotCollected((GspFsx04010ResponseBean) result);
    }
}
