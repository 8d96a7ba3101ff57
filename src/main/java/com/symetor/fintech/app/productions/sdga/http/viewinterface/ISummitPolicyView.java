/*
 * Callbacks that SDP5SummitPolicyPresenter drives: summitPolicySuccess with the response bean
 * alone and no request code, and summitPolicyFail with the failure string.
 */
package com.symetor.fintech.app.productions.sdga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.viewinterface.IGAHttpView;
import com.symetor.fintech.app.productions.sdga.http.bean.response.SummitPolicyResponseBean;

public interface ISummitPolicyView extends IGAHttpView {
    void summitPolicySuccess(SummitPolicyResponseBean bean);

    void summitPolicyFail(String msg);
}
