/*
 * Callback that is told whether GPS has been switched on or off.
 */
package com.symetor.fintech.commons.map;

public interface GPSInterface {
    void gpsSwitchState(boolean enable);
}
