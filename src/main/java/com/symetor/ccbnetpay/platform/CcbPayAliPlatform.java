package com.symetor.ccbnetpay.platform;

/**
 * 支付宝渠道支付。
 */
public class CcbPayAliPlatform extends Platform {

    @Override
    protected String getPayChannel() {
        // Sent as PAY_CHANNEL in the request body.
        return "ALIPAY";
    }

    /**
     * No setPayStyle here, so payStyle stays APP_OR_H5_PAY.
     */
    public static class Builder extends Platform.Builder<Builder> {

        @Override
        public Platform build() {
            return fill(new CcbPayAliPlatform());
        }
    }
}
