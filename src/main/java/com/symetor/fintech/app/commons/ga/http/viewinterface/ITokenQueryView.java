/*
 * A single success callback passes kksToken alongside the ServiceInfoResponseBean, and no failure
 * callback is declared.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;

/**
 * 用途：获取token
 */

public interface ITokenQueryView extends IGAHttpView{
    void onQueryTokenSuccess(String kksToken, ServiceInfoResponseBean data);
}
