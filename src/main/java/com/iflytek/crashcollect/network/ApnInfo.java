package com.iflytek.crashcollect.network;

/**
 * An access point: its name and the proxy it goes through (empty for none).
 */
public class ApnInfo {

    /**
     * Every field stays null until its setter is called.
     */
    private String apn;
    private String proxyHost;
    /**
     * The port is held as text and is not checked to be a number.
     */
    private String proxyPort;

    public String getApn() {
        return apn;
    }

    public void setApn(String apn) {
        this.apn = apn;
    }

    public String getProxyHost() {
        return proxyHost;
    }

    public void setProxyHost(String proxyHost) {
        this.proxyHost = proxyHost;
    }

    public String getProxyPort() {
        return proxyPort;
    }

    public void setProxyPort(String proxyPort) {
        this.proxyPort = proxyPort;
    }
}
