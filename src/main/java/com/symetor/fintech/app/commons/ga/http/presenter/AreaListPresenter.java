/*
 * Loads an area list for a region code through gspFsx03001 under request code 1001. One overload
 * passes an explicit page number and size, and the other leaves paging to the helper. A success
 * passes the result to the view as GspFsx03001ResponseBean, and a failure passes the error
 * message.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx03001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAreaListView;

public class AreaListPresenter extends GAHttpPresenter<IAreaListView> {

    private static final int REQUEST_CODE_AREA_LIST = 1001;

    public AreaListPresenter(IAreaListView view) {
        super(view);
    }

    public void getAreaList(int pageNumber,int pageSize,String regnCode){
        GspFsxApiHelper.getInstance().gspFsx03001(REQUEST_CODE_AREA_LIST,this,pageNumber,pageSize,regnCode);
    }

    /**
     * Uses the helper overload with no paging arguments, so page values are whatever that overload
     * applies.
     */
    public void getAreaList(String regnCode){
        GspFsxApiHelper.getInstance().gspFsx03001(REQUEST_CODE_AREA_LIST,this,regnCode);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The superclass handler runs before the cast, and a result of another type throws
        // ClassCastException.
        mView.onAreaListSuccess((GspFsx03001ResponseBean) result);
    }

    @Override
    public void onHttpFailure(int requestCode, String errorMsg) {
        // Unlike the success path, the superclass onHttpFailure is not called; only the view
        // receives the error message.
        mView.onAreaListFailure(errorMsg);
    }
}
