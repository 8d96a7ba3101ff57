/*
 * Callbacks for listing contacts: success receives a GspFsx01031ResponseBean, while failure passes
 * nothing back.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx01031ResponseBean;

public interface IContactListView extends IGAHttpView {


    void contactListSuccess(GspFsx01031ResponseBean responseBean);

    void contactListFailure();

}
