/*
 * Callbacks for updating a contact: success receives a GspFsx01033ResponseBean, while failure
 * passes nothing back.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx01033ResponseBean;

public interface IContactUpdateView extends IGAHttpView {

    void contactUpdateSuccess(GspFsx01033ResponseBean responseBean);

    void contactUpdateFailure();

}
