/*
 * Callback contract paired with a DoHandleOrderPresenter: accessory upload reports a code or an
 * error string, and handling completion reports an argument-free success.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.presenter.DoHandleOrderPresenter;

public interface IDoHandleOrderView extends IGAHttpView{
    void setPresenter(DoHandleOrderPresenter presenter);

    void onUploadAccessorySuccess(String accessoryCode);

    void onUploadAccessoryFail(String error);

    void onHandleSuccess();
}
