/*
 * News detail callback: the view receives a GspFsx11005ResponseBean on success, with no failure
 * method.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx11005ResponseBean;

public interface NewsDetailView extends IGAHttpView{

    void newsDetailSuccess(GspFsx11005ResponseBean responseBean);
}
