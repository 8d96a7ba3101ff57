/*
 * Fills in fields on a ServiceInfoResponseNewBean. One method sets fixed visit and authority codes
 * and can pass the bean to the activity to load. The other builds the bean's URL from the base
 * host and its org code.
 */
package com.symetor.fintech.app.productions.sdga.util;

import android.content.Context;

import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseNewBean;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;

public class ServiceInfoResponseUtil {
    /**
     * The service is loaded only when isLoad is true and context is a GABaseActivity; otherwise
     * the bean is only marked.
     */
    public static void addLoginFlag(ServiceInfoResponseNewBean serviceInfoResponseNewBean, Context context, boolean isLoad) {
        serviceInfoResponseNewBean.setVisitFlag("01");
        serviceInfoResponseNewBean.setHandleAuthority("09");
        if (isLoad && context instanceof GABaseActivity) {
            ((GABaseActivity) context).loadService(serviceInfoResponseNewBean);
        }
    }

    public static ServiceInfoResponseNewBean generateBanShi(ServiceInfoResponseNewBean serviceInfoResponseNewBean) {
        String baseUrl = "companionPageOne?regionCode=%s";
        // With orgCode "123", the URL becomes the base URL followed by
        // "companionPageOne?regionCode=123". The same bean is changed and returned.
        serviceInfoResponseNewBean.setUrl(String.format(Hosts.getInstance().getBaseUrl() + baseUrl, serviceInfoResponseNewBean.getOrgCode()));
        serviceInfoResponseNewBean.setHandleAuthority("09");
        return serviceInfoResponseNewBean;
    }
}
