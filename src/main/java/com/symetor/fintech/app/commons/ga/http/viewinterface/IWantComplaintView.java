/*
 * Links the view to a WantComplaintPresenter and confirms submission through a callback with no
 * arguments.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.presenter.WantComplaintPresenter;

/**
 * 说明：我要投诉的接口的view层
 */

public interface IWantComplaintView extends IGAHttpView {
    void setPresenter(WantComplaintPresenter presenter);

    void submitSuccess();
}
