/*
 * A single success callback delivers the GspUc11002ResponseBean, and failures have no dedicated
 * callback here.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc11002ResponseBean;

/**
 * 说明：三方登录view
 */
public interface ITripartiteLoginView extends IGAHttpView {

    void tripartiteLoginSuccess(GspUc11002ResponseBean data);

}
