/*
 * Callback that hands the home background image query result, a GspFsx06010ResponseBean, to the
 * view.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx06010ResponseBean;

public interface HomeBackgroundImgView extends IGAHttpView {
    void homeBackgroundImgSuccess(GspFsx06010ResponseBean response);
}
