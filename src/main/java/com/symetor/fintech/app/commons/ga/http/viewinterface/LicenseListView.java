/*
 * License list callbacks: after receiving LicenseListPresenter, the view gets list data as an
 * untyped object and a bare delete-success signal.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.presenter.LicenseListPresenter;

public interface LicenseListView extends IGAHttpView {
    void setPresenter(LicenseListPresenter presenter);

    void setLicenseListData(Object data);

    void deleteLicensesSuccess();

}
