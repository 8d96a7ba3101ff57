/*
 * Callback contract for a view paired with a CompleteInfoPresenter; unlike the other views here,
 * it extends IHttpUiView directly instead of IGAHttpView.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc99003ResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.CompleteInfoPresenter;
import com.symetor.fintech.app.commons.http.IHttpUiView;

public interface ICompleteInfoView extends IHttpUiView {
    void setPresenter(CompleteInfoPresenter presenter);

    /**
     * Only this callback carries a response bean; phone-code and completion successes take no
     * arguments.
     */
    void onUseProtocolSuccess(GspUc99003ResponseBean responseBean);

    void onPhoneCodeSuccess();

    void onCompleteInfoSuccess();
}
