/*
 * Recommend callbacks: a GspFsx11002ResponseBean on success, or a message string on failure.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx11002ResponseBean;

public interface IXaRecommendView extends IGAHttpView{
    void onSuccess(GspFsx11002ResponseBean responseBean);
    void onFailure(String msg);
}
