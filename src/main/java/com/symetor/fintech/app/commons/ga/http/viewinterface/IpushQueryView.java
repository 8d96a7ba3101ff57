/*
 * Push query callback: the view receives a Yyphtl30015ReponseBean, and no failure method is
 * declared.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.Yyphtl30015ReponseBean;

public interface IpushQueryView extends IGAHttpView {
    void getPushMsg(Yyphtl30015ReponseBean responseBean);
}
