/*
 * Callbacks through which a postJF result arrives: a GspUc70032ResponseBean on success, or a
 * message string on failure.
 */
package com.symetor.fintech.app.productions.sdga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.viewinterface.IGAHttpView;
import com.symetor.fintech.app.productions.sdga.http.bean.response.GspUc70032ResponseBean;

public interface IGetJFView extends IGAHttpView {
    void postJFSuccess(GspUc70032ResponseBean responseBean);

    void postJFFail(String msg);
}
