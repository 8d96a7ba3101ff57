package com.misarel.everisk.gateway;

import com.misarel.everisk.loader.Plugin;

/**
 * Plugin update through a gateway the host sets (its own protocol); used instead of the standard
 * one when set.
 */
public class CustomProtocolGateWay implements GateWayImp {

    private static volatile GateWayImp custom;

    /**
     * Passing null goes back to the standard gateway, since isUsed then reports false.
     */
    public static void setGateWay(GateWayImp gateWay) {
        custom = gateWay;
    }

    public static boolean isUsed() {
        return custom != null;
    }

    @Override
    public boolean updatePlugin(Plugin pl) {
        // Read once into a local so a concurrent setGateWay(null) cannot cause a
        // NullPointerException between the check and the call.
        GateWayImp gateWay = custom;
        // False when no gateway is set.
        return gateWay != null && gateWay.updatePlugin(pl);
    }
}
