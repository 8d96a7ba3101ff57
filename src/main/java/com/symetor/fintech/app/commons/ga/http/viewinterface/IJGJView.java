/*
 * Callback a view implements to receive a service-info response, together with the request and
 * response flow numbers.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;

/**
 * 建设银行金管家
 */

public interface IJGJView extends IGAHttpView {

    void onJGJUrlSuccess(String reqFlowNo, String resFlowNo, ServiceInfoResponseBean serviceInfoResponseBean);

}
