/*
 * Runs a paged search or a home-page search through GspFsxApiHelper, both under request code 1.
 * Every success goes to onAllSearchSuccess together with the stored loadType, and every failure
 * calls fail().
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx03011RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx03011ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAllSearchView;

public class AllSearchPresenter extends GAHttpPresenter<IAllSearchView> {

    public AllSearchPresenter(IAllSearchView iAllSearchView) {
        super(iAllSearchView);
    }

    /**
     * Set only by getAllSearch and echoed back on success; a home search reports whatever value
     * the last paged search left, or 0 if none has run.
     */
    private int loadType;

    public void getAllSearch(int pageNumber, int pageSize, GspFsx03011RequestBean gspFsx03011RequestBean,int loadType) {
        this.loadType=loadType;
        GspFsxApiHelper.getInstance().fspFsx03011(1, this, pageNumber, pageSize, gspFsx03011RequestBean);
    }

    public void getAllSearchHome(GspFsx03011RequestBean gspFsx03011RequestBean) {
        // Uses the same code 1 as getAllSearch, so the callbacks cannot tell the two searches
        // apart.
        GspFsxApiHelper.getInstance().fspFsx03011Home(1, this, gspFsx03011RequestBean);
    }


    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        mView.onAllSearchSuccess((GspFsx03011ResponseBean) result,loadType);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        // Called on every failure, whichever search was sent.
        mView.fail();
    }
}
