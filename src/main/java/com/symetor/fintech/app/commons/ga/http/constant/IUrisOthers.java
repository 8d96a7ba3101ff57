/*
 * Holds one path used for the WeChat second-signing callback.
 */
package com.symetor.fintech.app.commons.ga.http.constant;

@Deprecated
public interface IUrisOthers {

    /**
     * 微信二次签约回调
     */
    String GETH5MERCHANTSIGN = "/getH5MerchantSign";
}
