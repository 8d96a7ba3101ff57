/*
 * Callbacks for deleting a contact; unlike the add, list and update views, failure here also
 * receives the response bean, so both paths can read it.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx01034ResponseBean;

public interface IContactDeleteView extends IGAHttpView {

    void contactDeleteSuccess(GspFsx01034ResponseBean responseBean);

    void contactDeleteFailure(GspFsx01034ResponseBean responseBean);
}
