/*
 * Links the view to a StartFingerprintPresenter and reports success through a callback with no
 * arguments.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.presenter.StartFingerprintPresenter;

/**
 * 说明：指纹开启接口的view层
 */

public interface IStartFingerprintView extends IGAHttpView {
    void setPresenter(StartFingerprintPresenter presenter);

    void onSuccess();
}
