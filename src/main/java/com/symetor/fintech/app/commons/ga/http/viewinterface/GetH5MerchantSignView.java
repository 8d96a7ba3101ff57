/*
 * Success callback delivering a GetH5MerchantSignResponseBean together with an int dataFlag. This
 * interface declares no failure method of its own.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GetH5MerchantSignResponseBean;

public interface GetH5MerchantSignView extends IGAHttpView {
    void onGetH5MerchantSignSuccess(GetH5MerchantSignResponseBean body,int dataFlag);
}
