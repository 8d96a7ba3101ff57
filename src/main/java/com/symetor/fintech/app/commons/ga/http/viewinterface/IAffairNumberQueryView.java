/*
 * Two callbacks sharing TyslSL0036ResponseBean: one for the affair count query and one for the
 * drafts count query.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.TyslSL0036ResponseBean;

public interface IAffairNumberQueryView extends IGAHttpView{
    void queryAffairNumberSuccess(TyslSL0036ResponseBean response);
    void queryDraftsNumberSuccess(TyslSL0036ResponseBean response);
}
