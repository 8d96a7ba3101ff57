/*
 * Delivers the department list as a GspFsx03005ResponseBean; no failure callback is declared here.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx03005ResponseBean;

public interface IDeparttmentListView  extends IGAHttpView {
    void getDepartmentListSuccess(GspFsx03005ResponseBean responseBean);

}
