package com.symetor.ccbnetpay.platform;

/**
 * 微信渠道支付。
 */
public class CcbPayWechatPlatform extends Platform {

    @Override
    protected String getPayChannel() {
        // Sent as PAY_CHANNEL alongside the merchant string.
        return "WECHAT";
    }

    /**
     * No setPayStyle here, so payStyle stays APP_OR_H5_PAY.
     */
    public static class Builder extends Platform.Builder<Builder> {

        @Override
        public Platform build() {
            return fill(new CcbPayWechatPlatform());
        }
    }
}
