/*
 * Callback contract paired with a FingerprintLoginPresenter, declaring only a success path that
 * receives a UserInfoResponseBean; no failure callback is declared.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.FingerprintLoginPresenter;

public interface IFingerprintView extends IGAHttpView{
    void setPresenter(FingerprintLoginPresenter presenter);

    void onSuccess(UserInfoResponseBean body);
}
