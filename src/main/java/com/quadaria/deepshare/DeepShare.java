package com.quadaria.deepshare;

/**
 * Deep-share state of the app: the deep link it was opened with and the install channels the
 * server reported.
 */
public class DeepShare {

    /**
     * Volatile for double-checked locking; otherwise another thread could see a partly built
     * instance.
     */
    private static volatile DeepShare instance;

    /**
     * Start empty, but the setters store null as given.
     */
    private volatile String deepLink = "";
    private volatile String channels = "";

    public static DeepShare getInstance() {
        if (instance == null) {
            synchronized (DeepShare.class) {
                // Checked again under the lock so racing threads create only one instance.
                if (instance == null) {
                    instance = new DeepShare();
                }
            }
        }
        return instance;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setChannels(String channels) {
        this.channels = channels;
    }

    public String getChannels() {
        return channels;
    }
}
