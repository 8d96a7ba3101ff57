/*
 * Delivers the mayor mailbox handling response bean together with an int type passed alongside it.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10036ResponseBean;

/**
 * 处理市长信箱
 */
public interface IHandleMayorQueryView extends IGAHttpView {
    void onHandleMayorQuerySuccess(GspZmhd10036ResponseBean responseBean, int type);
}
