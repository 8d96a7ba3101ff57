package com.quadaria.stat;

/**
 * Start-up parameters of the analytics SDK: the app key and the channel the app was
 * distributed through.
 */
public class JumpAnalyticsParam {

    private final String appKey;
    private final String appChannel;

    /**
     * Copies the builder's fields, so later builder calls do not change a built param; unset
     * fields stay null.
     */
    private JumpAnalyticsParam(Builder builder) {
        this.appKey = builder.appKey;
        this.appChannel = builder.appChannel;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public static class Builder {
        private String appKey;
        private String appChannel;

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder appChannel(String appChannel) {
            this.appChannel = appChannel;
            return this;
        }

        /**
         * The builder can be reused; each build takes a snapshot of its current values.
         */
        public JumpAnalyticsParam build() {
            return new JumpAnalyticsParam(this);
        }
    }
}
