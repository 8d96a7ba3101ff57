/*
 * Sends business-item search requests through the shared API helper and hands results to an
 * INewAllSearchView. getAllSearch stores the caller's load type in a field before it sends a paged
 * request. The success callback passes that stored value back, so the view knows how to apply the
 * page. The search-box request uses the same callbacks and request code 1.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.HBSearchBusinessItemRuquestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10007ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspYyptApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.INewAllSearchView;

public class NewAllSearchPresenterHb extends GAHttpPresenter<INewAllSearchView> {

    public NewAllSearchPresenterHb(INewAllSearchView iView) {
        super(iView);
    }

    /**
     * Last load type given to getAllSearch and read in onHttpSuccess. getAllSearchHome does not
     * change it, so a search-box result is reported with the previous value, which is 0 before any
     * paged search.
     */
    private int loadType;

    /*全境搜*/
    public void getAllSearch(int pageCode, int pageSize, HBSearchBusinessItemRuquestBean gspYypthl10007RequestBean,int loadType){
        this.loadType=loadType;
        GspYyptApiHelper.getInstance().gspYypthl10007(1,this,pageCode,pageSize,gspYypthl10007RequestBean);
    }

    /*全境搜 搜索框*/
    public void getAllSearchHome(HBSearchBusinessItemRuquestBean gspYypthl10007RequestBean){
        GspYyptApiHelper.getInstance().gspSearchBussinessItemHomeHb(1,this,gspYypthl10007RequestBean);
    }



    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The result is cast to the search response bean, so any other result type throws
        // ClassCastException here.
        mView.onAllSearchSuccess((GspYypthl10007ResponseBean) result, loadType);
    }

    @Override
    public void onHttpFailure(int requestCode, String errorMsg) {
        super.onHttpFailure(requestCode, errorMsg);
        // The base failure handler runs first, then the view's fail(), which gets no request code
        // or message.
        mView.fail();
    }
}
