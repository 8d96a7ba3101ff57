/*
 * Two success callbacks for separate requests: approvalSuccess receives a Tysl10006ResponseBean,
 * and onethingSuccess receives a TyslYjs10010ResponseBean.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.Tysl10006ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.TyslYjs10010ResponseBean;

public interface ICancelAccountView extends IGAHttpView{
    void approvalSuccess(Tysl10006ResponseBean response);
    void onethingSuccess(TyslYjs10010ResponseBean response);
}
