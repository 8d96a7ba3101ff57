/*
 * Delivers the on-the-spot reply response bean together with an int type passed alongside it.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10005ResponseBean;

/**
 * 当场回复
 */
public interface ICurrentInterviewView extends IGAHttpView {
    void onCurrentInterviewSuccess(GspZmhd10005ResponseBean responseBean, int type);
}
