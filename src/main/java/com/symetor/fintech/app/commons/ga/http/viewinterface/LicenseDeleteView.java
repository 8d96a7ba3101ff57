/*
 * License delete callbacks: the view gets its LicenseDeletePresenter, then a bare success or
 * failure signal without details.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.presenter.LicenseDeletePresenter;

public interface LicenseDeleteView extends IGAHttpView {
    void setPresenter(LicenseDeletePresenter presenter);

    void deleteLicensesSuccess();

    void deleteLicensesFail();
}
