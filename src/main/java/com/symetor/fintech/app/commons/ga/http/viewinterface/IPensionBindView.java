/*
 * Single callback that delivers the 30063 response bean to the implementing view.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng30063ResponseBean;

public interface IPensionBindView extends IGAHttpView{

    void get30063Data(GspMng30063ResponseBean response);

}
