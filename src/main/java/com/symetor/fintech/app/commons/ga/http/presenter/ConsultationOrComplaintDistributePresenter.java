/*
 * Registers itself with a view for distributing a consultation or complaint and issues two GspFsx
 * calls, a department lookup (03005) and a submission (06023), each tagged with its own private
 * request code.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IConsulationOrComplainDistributeView;

public class ConsultationOrComplaintDistributePresenter extends GAHttpPresenter<IConsulationOrComplainDistributeView> {

    /**
     * Codes 1000 and 1001 tag the department request and the submission so that their replies
     * carry distinct codes.
     */
    private static final int DEPARTMENT_CODE = 1000;
    private static final int SUBMIT_CODE = 1001;

    public ConsultationOrComplaintDistributePresenter(IConsulationOrComplainDistributeView view) {
        super(view);
        if (mView != null) {
            mView.setPresenter(this);
        }
    }

    public void submit() {
        GspFsxApiHelper.getInstance().gspFsx06023(SUBMIT_CODE, this, null);
    }

    public void loadDepartmentData() {
        GspFsxApiHelper.getInstance().gspFsx03005(DEPARTMENT_CODE, this, null);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);

    }
}
