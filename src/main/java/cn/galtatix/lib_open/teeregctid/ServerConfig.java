package cn.galtatix.lib_open.teeregctid;

import cn.galtatix.common.lib.util.ConfigFlags;


public class ServerConfig {

    static final String SERVER_HOST;

    static final int SERVER_PORT;

    static {
        // The flags are read once, at class load. Changing ConfigFlags afterwards does not change
        // these constants. localMode takes precedence over testMode.
        SERVER_HOST = ConfigFlags.localMode ? "127.0.0.1" : ConfigFlags.testMode ? "203.0.113.10" : "203.0.113.20";
        SERVER_PORT = ConfigFlags.localMode ? 9093 : ConfigFlags.testMode ? 7018 : 28018;
    }

    /**
     * The host and port of the reading server (settings picked by ConfigFlags).
     */
    public static String getHost() {
        return SERVER_HOST;
    }

    public static int getPort() {
        return SERVER_PORT;
    }

}
