/*
 * Callback passing a GspZmhd10009ResponseBean plus an int dataFlag for the collect details query.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10009ResponseBean;

public interface ICollectDetailsView extends IGAHttpView {
    void onCollectDetailsSuccess(GspZmhd10009ResponseBean response,int dataFlag);
}
