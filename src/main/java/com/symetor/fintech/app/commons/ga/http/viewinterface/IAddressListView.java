/*
 * Callback that delivers the address list query result as a GspFsx04004ResponseBean.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx04004ResponseBean;

public interface IAddressListView extends IGAHttpView{
    void onGetAddressListSuccess(GspFsx04004ResponseBean response);
}
