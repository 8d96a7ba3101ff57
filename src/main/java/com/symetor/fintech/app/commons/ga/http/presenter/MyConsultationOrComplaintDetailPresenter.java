/*
 * Registers itself with the view when built, sends request 06025 with request code 0 and a null
 * bean, and tells the view when the load succeeds.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IMyConsultationOrComplaintDetailView;

public class MyConsultationOrComplaintDetailPresenter extends GAHttpPresenter<IMyConsultationOrComplaintDetailView> {
    public MyConsultationOrComplaintDetailPresenter(IMyConsultationOrComplaintDetailView view) {
        super(view);
        // A null view is tolerated here, but onHttpSuccess still calls mView without a check.
        if(mView != null) {
            mView.setPresenter(this);
        }
    }

    public void loadData() {
        GspFsxApiHelper.getInstance().gspFsx06025(0, this, null);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object body) {
        // The body is ignored, so the view learns only that the call succeeded.
        mView.loadDataSuccess();
    }
}
