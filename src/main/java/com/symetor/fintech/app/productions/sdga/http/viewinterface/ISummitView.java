/*
 * Callbacks that SDP5SummitDataPresenter drives: summitSuccess with the response bean and the
 * request code, and summitFail with the failure string only.
 */
package com.symetor.fintech.app.productions.sdga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.viewinterface.IGAHttpView;
import com.symetor.fintech.app.productions.sdga.http.bean.response.SummitResponseBean;

public interface ISummitView extends IGAHttpView {
    void summitSuccess(SummitResponseBean bean, int requestCode);

    void summitFail(String msg);
}
