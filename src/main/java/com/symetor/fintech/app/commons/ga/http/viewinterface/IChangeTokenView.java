/*
 * Single callback receiving a String result alongside a ServiceInfoResponseBean.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;

public interface IChangeTokenView extends IGAHttpView {
    /**
     * 获取服务器令牌返回
     */
    void onQueryTokenSuccess(String result, ServiceInfoResponseBean response);

}
