/*
 * Sends an immigration query bean through GspUcApiHelper under request code 10086 and hands the
 * typed reply to the view after base success handling.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc70002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc70002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IImmigrationQueryView;

public class ImmigrationQueryPresenter extends GAHttpPresenter<IImmigrationQueryView> {
    public final static int QUERY_IMMIGRATION = 10086;

    public ImmigrationQueryPresenter(IImmigrationQueryView view) {
        super(view);
    }

    /**
     * The bean is passed on as given, and this presenter adds no fields to it.
     */
    public void queryImmigration(final GspUc70002RequestBean bean) {
        GspUcApiHelper.getInstance().gspUc70002(bean,QUERY_IMMIGRATION,this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The cast assumes the helper already delivers a GspUc70002ResponseBean, and any other
        // type throws ClassCastException.
        mView.immigrationQuerySuccess((GspUc70002ResponseBean)result);
    }
}
