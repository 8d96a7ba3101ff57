/*
 * Callback delivering the service guidelines query result as a GspUc99003ResponseBean.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc99003ResponseBean;

/**
 * 功能：服务理论接口
 */
public interface IAgreementQueryView extends IGAHttpView {
    void onServiceGuidelinesSuccess(GspUc99003ResponseBean response);
}
