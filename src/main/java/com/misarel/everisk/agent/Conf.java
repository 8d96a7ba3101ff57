package com.misarel.everisk.agent;

import java.util.ArrayList;
import java.util.List;

/**
 * Loader settings: the configuration server addresses (";"-separated, a setting) and the plugin
 * download and business addresses taken from the plugin configuration.
 */
public class Conf {

    /**
     * Never null: the setter stores an empty string in place of null.
     */
    private static volatile String configureURL = "";
    /**
     * Only the reference is final; both lists can be changed by any caller and are not
     * synchronized.
     */
    public static final List<String> downloadURL = new ArrayList<String>();
    public static final List<String> businessURL = new ArrayList<String>();

    public static String getConfigureURL() {
        return configureURL;
    }

    public static void setConfigureURL(String url) {
        configureURL = url == null ? "" : url;
    }
}
