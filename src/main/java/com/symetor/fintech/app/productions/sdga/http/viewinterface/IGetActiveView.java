/*
 * View callbacks for active data; SDP5ActiveDataPresenter calls onGetActiveList with the response
 * bean and onGetActiveListFail with the failure string.
 */
package com.symetor.fintech.app.productions.sdga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.viewinterface.IGAHttpView;
import com.symetor.fintech.app.productions.sdga.http.bean.response.ActiveResponseBean;

public interface IGetActiveView extends IGAHttpView {
    void onGetActiveList(ActiveResponseBean bean);

    void onGetActiveListFail(String msg);
}
