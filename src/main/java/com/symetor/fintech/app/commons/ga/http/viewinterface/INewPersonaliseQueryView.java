/*
 * Personalised query callbacks; success delivers the response bean, and failure carries no detail
 * for the view.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.AppsMatterSightseerResponseBean;

public interface INewPersonaliseQueryView extends IGAHttpView{
    void fail();
    void personaliseQuerySuccess(AppsMatterSightseerResponseBean body);
}
