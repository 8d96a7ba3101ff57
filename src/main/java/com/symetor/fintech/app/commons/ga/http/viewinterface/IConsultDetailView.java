/*
 * Callback contract for a consultation detail view paired with a ConsultDetailPresenter, with one
 * callback for handled details and one for unhandled ones.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspHeZwb00027ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.HandleBean;
import com.symetor.fintech.app.commons.ga.http.presenter.ConsultDetailPresenter;

import java.util.List;

public interface IConsultDetailView extends IGAHttpView {
    void setPresenter(ConsultDetailPresenter presenter);

    void onHandleSuccess(GspHeZwb00027ResponseBean.ConsultDetailBean<List<HandleBean>> body);

    /**
     * The same ConsultDetailBean type is parameterised with String here instead of
     * List<HandleBean>, so the unhandled case carries a single string payload.
     */
    void onUnHandle(GspHeZwb00027ResponseBean.ConsultDetailBean<String> body);
}
