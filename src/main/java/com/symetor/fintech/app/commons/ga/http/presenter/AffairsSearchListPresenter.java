/*
 * Sends an affairs search request through GmlApiHelper under code AFFAIRS_SEARCH_LIST and hands
 * the typed response to the view.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GmlWeb10021RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GmlWeb10021ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GmlApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAffairsSearchListView;

public class AffairsSearchListPresenter extends GAHttpPresenter<IAffairsSearchListView> {

    public static final int AFFAIRS_SEARCH_LIST = 10086;

    public AffairsSearchListPresenter(IAffairsSearchListView affairsSearchListView) {
        super(affairsSearchListView);
    }

    public void getAffairsSearchList(GmlWeb10021RequestBean bean){
        // This helper takes the bean first, then the request code, then the callback.
        GmlApiHelper.getInstance().gmlWeb10021(bean,AFFAIRS_SEARCH_LIST,this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The cast ignores requestCode, which holds only while this is the sole request.
        mView.onAffairsListSuccess((GmlWeb10021ResponseBean) result);
    }
}
