package com.symetor.ccbnetpay;

import android.app.Activity;

import com.symetor.ccbnetpay.message.CcbPayResultListener;
import com.symetor.ccbnetpay.platform.CcbPayPlatform;
import com.symetor.ccbnetpay.platform.Platform;

/**
 * 聚合支付入口：以建行App或H5收银台方式支付商户串。
 */
public class CcbMorePay {

    /**
     * Volatile is needed for the double-checked locking in getInstance, so no thread sees a
     * half-built instance.
     */
    private static volatile CcbMorePay instance;

    public static CcbMorePay getInstance() {
        if (instance == null) {
            synchronized (CcbMorePay.class) {
                if (instance == null) {
                    instance = new CcbMorePay();
                }
            }
        }
        return instance;
    }

    /**
     * Always uses the bank channel with APP_OR_H5_PAY; a new platform is built for each call.
     */
    public void pay(Activity activity, String params, CcbPayResultListener listener) {
        new CcbPayPlatform.Builder()
                .setActivity(activity)
                .setListener(listener)
                .setParams(params)
                .setPayStyle(Platform.PayStyle.APP_OR_H5_PAY)
                .build()
                .pay();
    }
}
