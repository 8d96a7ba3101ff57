/*
 * Callbacks for the location-data query; success returns the response bean, and failure carries no
 * payload.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx11002ResponseBean;

public interface IPersonaliseListIsLocationDataView extends IGAHttpView {
    void onIsLocationDataSuccess(GspFsx11002ResponseBean body);

    void onIsLocationDataFail();
}
