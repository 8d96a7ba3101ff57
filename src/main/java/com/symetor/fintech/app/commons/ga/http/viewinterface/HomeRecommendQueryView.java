/*
 * Callback that hands the home recommendation query result, a GspFsx11011ResponseBean, to the
 * view.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx11011ResponseBean;

public interface HomeRecommendQueryView extends IGAHttpView {
    void homeRecommendQuerySuccess(GspFsx11011ResponseBean response);
}
