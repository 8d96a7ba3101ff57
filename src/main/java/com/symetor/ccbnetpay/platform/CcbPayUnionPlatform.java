package com.symetor.ccbnetpay.platform;

/**
 * 银联渠道支付。
 */
public class CcbPayUnionPlatform extends Platform {

    @Override
    protected String getPayChannel() {
        // Sent as PAY_CHANNEL alongside the merchant string.
        return "UNIONPAY";
    }

    /**
     * No setPayStyle here, so payStyle stays APP_OR_H5_PAY.
     */
    public static class Builder extends Platform.Builder<Builder> {

        @Override
        public Platform build() {
            return fill(new CcbPayUnionPlatform());
        }
    }
}
