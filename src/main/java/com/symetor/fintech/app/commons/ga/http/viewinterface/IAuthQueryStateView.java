/*
 * Callback delivering the authentication state query result as a GspUc99008ResponseBean.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc99008ResponseBean;

public interface IAuthQueryStateView extends IGAHttpView {
    void onAuthQueryStateSuccess(GspUc99008ResponseBean response);
}
