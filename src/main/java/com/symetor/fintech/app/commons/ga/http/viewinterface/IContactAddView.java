/*
 * Callbacks for adding a contact: success receives a GspFsx01032ResponseBean, while failure passes
 * nothing back.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx01032ResponseBean;

public interface IContactAddView extends IGAHttpView  {

    void contactAddSuccess(GspFsx01032ResponseBean responseBean);

    void contactAddFailure();

}
