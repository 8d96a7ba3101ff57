/*
 * Delivers the quick reply response bean together with an int type passed alongside it.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10004ResponseBean;

/**
 * 快速回复
 */
public interface IFlashbackView extends IGAHttpView {
    void onFlashbackListSuccess(GspZmhd10004ResponseBean responseBean, int type);
}
