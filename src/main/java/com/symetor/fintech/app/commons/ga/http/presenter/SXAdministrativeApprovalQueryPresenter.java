/*
 * Runs three approval-related queries, for progress, departments and matters, each under its own
 * request code, and relays their outcomes to one pair of view callbacks. The view tells the
 * queries apart by the request code it receives alongside the untyped result or the failure type.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GmlMatterIndex10001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspSxTysl0013RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.TyslApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ISXAdministrativeApprovalQueryView;

public class SXAdministrativeApprovalQueryPresenter extends GAHttpPresenter<ISXAdministrativeApprovalQueryView> {
    /**
     * Request codes that are echoed back to the view; they must stay distinct so the view can
     * route each result.
     */
    public static final int PROGRESS = 9001;
    public static final int DEPARTMENT = 9002;
    public static final int MATTERS = 9003;

    public SXAdministrativeApprovalQueryPresenter(ISXAdministrativeApprovalQueryView view) {
        super(view);
    }

    public void queryProgress(GspSxTysl0013RequestBean gspSxTysl0013RequestBean) {
        TyslApiHelper.getInstance().sxTysl0013(PROGRESS, this, gspSxTysl0013RequestBean);
    }

    public void queryDeparement(String regnCode) {
        TyslApiHelper.getInstance().gmlMatterIndex10015(DEPARTMENT, 1, 20, this, regnCode);
    }

    public void queryMatters(GmlMatterIndex10001RequestBean gmlMatterIndex10001RequestBean) {
        TyslApiHelper.getInstance().gmlMatterIndex10001(MATTERS, 1, 20, this, gmlMatterIndex10001RequestBean);
    }

    /**
     * Does not call the superclass handler, unlike onHttpFailure, so the raw result goes straight
     * to the view.
     */
    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        mView.queryAdministrativeApprovalSuccess(requestCode, result);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        mView.queryAdministrativeApprovalFailure(requestCode, type);
    }
}
