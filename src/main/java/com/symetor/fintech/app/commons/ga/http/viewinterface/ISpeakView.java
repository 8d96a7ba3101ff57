/*
 * A single success callback delivers the GspZmhd10006ResponseBean together with its response code.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10006ResponseBean;

/**
 * 说明：参与发言接口的view
 */

public interface ISpeakView extends IGAHttpView{
    void onSpeakSuccess(GspZmhd10006ResponseBean data, int code);
}
