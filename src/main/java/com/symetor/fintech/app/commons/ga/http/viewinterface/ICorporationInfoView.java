/*
 * Callback contract paired with a CorporationInfoPresenter; the portrait upload is handed a key
 * string and a modified URL arrives as a string.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.presenter.CorporationInfoPresenter;

public interface ICorporationInfoView extends IGAHttpView {

    void setPresenter(CorporationInfoPresenter presenter);

    void uploadPortrait(String portraitKey);

    void modifyUrlSuccess(String url);
}
