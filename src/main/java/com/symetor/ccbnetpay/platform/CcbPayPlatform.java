package com.symetor.ccbnetpay.platform;

/**
 * 建行支付（建行App或H5收银台）。
 */
public class CcbPayPlatform extends Platform {

    @Override
    protected String getPayChannel() {
        return "CCB";
    }

    public static class Builder extends Platform.Builder<Builder> {
        /**
         * Only this builder exposes the pay style; the other channels always send APP_OR_H5_PAY.
         */
        public Builder setPayStyle(PayStyle payStyle) {
            this.payStyle = payStyle;
            return this;
        }

        @Override
        public Platform build() {
            return fill(new CcbPayPlatform());
        }
    }
}
