/*
 * Callback contract for a view paired with a ConsultationOrComplaintDistributePresenter; both
 * department loading and submission report success without any payload.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.presenter.ConsultationOrComplaintDistributePresenter;

public interface IConsulationOrComplainDistributeView extends IGAHttpView {
    void setPresenter(ConsultationOrComplaintDistributePresenter presenter);

    void loadDepartmentSuccess();

    void submitSuccess();
}
