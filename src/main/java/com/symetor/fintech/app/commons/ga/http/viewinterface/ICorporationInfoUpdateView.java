/*
 * Callback contract paired with a CorporationInfoUpdatePresenter, reporting only an argument-free
 * success after an update.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.presenter.CorporationInfoUpdatePresenter;

public interface ICorporationInfoUpdateView extends IGAHttpView {
    void setPresenter(CorporationInfoUpdatePresenter presenter);

    void onUpdateSuccess();

}
