/*
 * Callback contract on IGAHttpView through which getSig hands over a GspGabj0001ResponseBean.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspGabj0001ResponseBean;

public interface ALMView extends IGAHttpView{
    void getSig(GspGabj0001ResponseBean response);
}
