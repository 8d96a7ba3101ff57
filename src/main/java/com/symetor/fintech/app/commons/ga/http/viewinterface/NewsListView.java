/*
 * News list callbacks: success passes the response bean with an extra string, and fail takes no
 * arguments.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx11004ResponseBean;

public interface NewsListView extends IGAHttpView{

    void newsListSuccess(GspFsx11004ResponseBean responseBean, String extra);
    void fail();
}
