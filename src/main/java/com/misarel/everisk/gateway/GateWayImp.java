package com.misarel.everisk.gateway;

import com.misarel.everisk.loader.Plugin;

/** Downloads and checks the plugin files; true when the plugin is ready to use. */
public interface GateWayImp {

    /**
     * Called through CustomProtocolGateWay only while a custom gateway is set.
     */
    boolean updatePlugin(Plugin pl);
}
