/*
 * Delivers the immigration query result as a GspUc70002ResponseBean, with no failure callback
 * declared.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc70002ResponseBean;

public interface IImmigrationQueryView extends IGAHttpView {

    void immigrationQuerySuccess(GspUc70002ResponseBean responseBean);

}
