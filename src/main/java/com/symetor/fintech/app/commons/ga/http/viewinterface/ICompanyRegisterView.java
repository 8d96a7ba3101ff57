/*
 * Company registration callback that returns an AppsLoginNpResponseBean, the same type
 * IAppsLoginView receives on login.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.AppsLoginNpResponseBean;

public interface ICompanyRegisterView extends IGAHttpView {

    void onCompanyRegisterSuccess(AppsLoginNpResponseBean rsp);

}
