/*
 * Holds the server addresses that request code builds on, as one process-wide instance. Values are
 * written through Builder or a few direct setters. Builder's setters change the shared instance
 * directly and return the builder for chaining, and build() just hands back that same object.
 * Reads go through getInstance(). getBaseIp and getOpenBaseIp fall back to the GAConstants
 * placeholder when unset, while the other getters return null. Because every write lands on the
 * same object, configuring twice overwrites the earlier values.
 */
package com.symetor.fintech.app.commons.ga.http.constant;

/**
 * <p>Description: 提供与服务器通信所需要的baseIp，每个产品线数据通道提供自己的地址</p>
 */
public class Hosts {

    private String baseIp;
    private String openBaseIp;
    private String baseUrl;
    private String baseIpOfAPPS;
    private String baseIpOfLicense;
    private String baseIpOfOSS;
    private String baseChatIp;
    private String chatSdkIp;
    private String mockIp;
    private String orderDetailImg;
    private String imageDownloadPath;
    private String getH5MerchantSignIp;
    private String CtidIP;

    /**
     * The constructor is private, so the holder's instance is the only one, and Builder writes
     * into it rather than creating new objects.
     */
    private Hosts() {
    }

    /**
     * 获取唯一实例
     *
     * @return instance
     */
    public static Hosts getInstance() {
        return Hosts.InstanceHolder.instance;
    }

    public String getBaseIp() {
        // Falls back to the GAConstants placeholder URL when unset, so URL building never receives
        // null from this getter.
        return baseIp == null ? GAConstants.getInstance().getUrlNull() : baseIp;
    }

    public String getOpenBaseIp() {
        return openBaseIp == null ? GAConstants.getInstance().getUrlNull() : openBaseIp;
    }

    public void setOpenBaseIp(String openBaseIp) {
        this.openBaseIp = openBaseIp;
    }

    public String getBaseUrl() {
        // Unlike the two base-IP getters, this getter and those below return null when the value
        // was never set.
        return baseUrl;
    }

    public String getCtidIP() {
        return CtidIP;
    }

    public String getBaseIpOfAPPS() {
        return baseIpOfAPPS;
    }

    public String getBaseIpOfLicense() {
        return baseIpOfLicense;
    }

    public String getBaseIpOfOSS() {
        return baseIpOfOSS;
    }

    public String getBaseChatIp() {
        return baseChatIp;
    }

    public String getChatSdkIp() {
        return chatSdkIp;
    }

    public String getOrderDetailImg() {
        return orderDetailImg;
    }

    public String getImageDownloadPath() {
        return imageDownloadPath;
    }

    public void setImageDownloadPath(String imageDownloadPath) {
        this.imageDownloadPath = imageDownloadPath;
    }

    public String getMockIp() {
        return mockIp;
    }

    public void setMockIp(String mockIp) {
        this.mockIp = mockIp;
    }

    public String getGetH5MerchantSignIp() {
        return getH5MerchantSignIp;
    }

    public void setGetH5MerchantSignIp(String getH5MerchantSignIp) {
        this.getH5MerchantSignIp = getH5MerchantSignIp;
    }

    private static class InstanceHolder {
        /**
         * This is created when InstanceHolder is first loaded, on the first getInstance call, with
         * every field null.
         */
        private static Hosts instance = new Hosts();
    }

    /**
     * However many Builders are created, each writes into the one shared Hosts instance. Set calls
     * therefore take effect at once, even before build().
     */
    public static class Builder {
        public Hosts.Builder setBaseIp(String baseIp) {
            Hosts.getInstance().baseIp = baseIp;
            return this;
        }

        /**
         * Writes the same field as Hosts.setOpenBaseIp, so whichever call runs last wins.
         */
        public Hosts.Builder setOpenBaseIp(String baseIp) {
            Hosts.getInstance().openBaseIp = baseIp;
            return this;
        }


        public Hosts.Builder setBaseUrl(String baseUrl) {
            Hosts.getInstance().baseUrl = baseUrl;
            return this;
        }

        public Hosts.Builder setBaseIpOfAPPS(String baseIpOfAPPS) {
            Hosts.getInstance().baseIpOfAPPS = baseIpOfAPPS;
            return this;
        }

        public Hosts.Builder setBaseIpOfLicense(String baseIpOfLicense) {
            Hosts.getInstance().baseIpOfLicense = baseIpOfLicense;
            return this;
        }

        public Hosts.Builder setBaseIpOfOSS(String baseIpOfOSS) {
            Hosts.getInstance().baseIpOfOSS = baseIpOfOSS;
            return this;
        }

        public Hosts.Builder setBaseChatIp(String baseChatIp) {
            Hosts.getInstance().baseChatIp = baseChatIp;
            return this;
        }

        public Hosts.Builder setChatSdkIp(String chatSdkIp) {
            Hosts.getInstance().chatSdkIp = chatSdkIp;
            return this;
        }

        public Hosts.Builder setOrderDetailImg(String orderDetailImg) {
            Hosts.getInstance().orderDetailImg = orderDetailImg;
            return this;
        }

        public Hosts.Builder setImageDownloadPath(String imageDownloadPath) {
            Hosts.getInstance().imageDownloadPath = imageDownloadPath;
            return this;
        }

        public Hosts.Builder setMockIp(String mockIp) {
            Hosts.getInstance().mockIp = mockIp;
            return this;
        }

        public Hosts.Builder setGetH5MerchantSignIp(String getH5MerchantSignIp) {
            Hosts.getInstance().getH5MerchantSignIp = getH5MerchantSignIp;
            return this;
        }

        /**
         * The field is CtidIP while this setter is setCtidIp; read the value back with getCtidIP.
         */
        public Hosts.Builder setCtidIp(String ctidIp) {
            Hosts.getInstance().CtidIP = ctidIp;
            return this;
        }

        /**
         * Returns the singleton as it stands, without copying or validating it, so unset fields
         * stay null.
         */
        public Hosts build() {
            return Hosts.getInstance();
        }
    }

}
